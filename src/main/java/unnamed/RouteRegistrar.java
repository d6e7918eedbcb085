/*
 * Callback that registers path on the RouteBuilder it receives, with the call chosen by
 * switchField: 0, 5 and any other value call route with one EmptyOptions.NONE, 1 calls route with
 * two, 2 calls routeWithOptions with two, and 3 and 4 call routeWithOptions with one. Every branch
 * returns UnitHolder.a.
 */
package unnamed;

public final class RouteRegistrar implements UnaryFunction {
    public final int switchField;
    public String path;

    public RouteRegistrar(int i) {
        this.switchField = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchField;
        kotlin.Unit unit = UnitHolder.a;
        // path is read once per call and passed on unchanged to whichever registration runs.
        String str = this.path;
        // The argument must be a RouteBuilder; getClass in each branch then makes a null one throw
        // NullPointerException before anything is registered.
        RouteBuilder routeBuilder = (RouteBuilder) obj;
        switch (i) {
            case 0:
                routeBuilder.getClass();
                routeBuilder.route(str, new RouteOption[]{EmptyOptions.NONE});
                return unit;
            case 1:
                routeBuilder.getClass();
                // Both slots hold the same NONE instance.
                RouteOption[] mustUseOptions = new RouteOption[2];
                RouteOption mustUseOption = EmptyOptions.NONE;
                mustUseOptions[0] = mustUseOption;
                mustUseOptions[1] = mustUseOption;
                routeBuilder.route(str, mustUseOptions);
                UseMode useMode = UseMode.MustUse;
                return unit;
            case 2:
                routeBuilder.getClass();
                RouteOption[] options = new RouteOption[2];
                RouteOption option = EmptyOptions.NONE;
                options[0] = option;
                options[1] = option;
                routeBuilder.routeWithOptions(str, options);
                return unit;
            case 3:
                routeBuilder.getClass();
                routeBuilder.routeWithOptions(str, new RouteOption[]{EmptyOptions.NONE});
                return unit;
            case 4:
                routeBuilder.getClass();
                routeBuilder.routeWithOptions(str, new RouteOption[]{EmptyOptions.NONE});
                return unit;
            case 5:
                routeBuilder.getClass();
                routeBuilder.route(str, new RouteOption[]{EmptyOptions.NONE});
                return unit;
            default:
                routeBuilder.getClass();
                routeBuilder.route(str, new RouteOption[]{EmptyOptions.NONE});
                return unit;
        }
    }
}

// Stand-in for DataStore's PreferencesProto.PreferenceMap.Builder under the name ChildWrapper: the builder AppPreferences hands out.
package unnamed;

public final class ChildWrapper extends GeneratedMessageLiteBuilder {
    public ChildWrapper(GeneratedMessageLiteBase defaultInstance) {
        super(defaultInstance);
    }
}

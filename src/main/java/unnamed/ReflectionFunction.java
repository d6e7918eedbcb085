/*
 * A single UnaryFunction class whose id picks one of thirty small functions, each exposed as a
 * shared constant. They cover java.lang.reflect type inspection, queries on Kotlin declarations,
 * builtin type lookup, identity casts and a color conversion. invoke switches on id and casts the
 * argument to whatever that case expects, so passing the wrong kind of object to a constant throws
 * ClassCastException. Ids 0 through 28 have their own case, and every other id, 29 included, falls
 * to the default branch, which returns type parameters.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.Unit;

public final class ReflectionFunction implements UnaryFunction {
    public static final ReflectionFunction OWNER_TYPE = new ReflectionFunction(0);
    public static final ReflectionFunction TYPE_ARGUMENTS = new ReflectionFunction(1);
    public static final ReflectionFunction IS_ANONYMOUS = new ReflectionFunction(2);
    public static final ReflectionFunction SIMPLE_NAME = new ReflectionFunction(3);
    public static final ReflectionFunction PARAMETER_DESCRIPTION = new ReflectionFunction(4);
    public static final ReflectionFunction PARAMETER_TYPE = new ReflectionFunction(5);
    public static final ReflectionFunction VALUE_PARAMETER_TYPE = new ReflectionFunction(6);
    public static final ReflectionFunction KOTLIN_NAME = new ReflectionFunction(7);
    public static final ReflectionFunction IDENTITY = new ReflectionFunction(8);
    public static final ReflectionFunction BOOLEAN_TYPE = new ReflectionFunction(9);
    public static final ReflectionFunction INT_TYPE = new ReflectionFunction(10);
    public static final ReflectionFunction VOID_TYPE = new ReflectionFunction(11);
    public static final ReflectionFunction CLASS_TYPE = new ReflectionFunction(12);
    public static final ReflectionFunction BOXED_INT = new ReflectionFunction(13);
    public static final ReflectionFunction DESCRIPTOR = new ReflectionFunction(14);
    public static final ReflectionFunction GETTER_TYPE = new ReflectionFunction(15);
    public static final ReflectionFunction RETURN_TYPE = new ReflectionFunction(16);
    public static final ReflectionFunction IS_SPECIAL = new ReflectionFunction(17);
    public static final ReflectionFunction CLASSIFIER_MATCH = new ReflectionFunction(18);
    public static final ReflectionFunction CLASSIFIER_NAME = new ReflectionFunction(19);
    public static final ReflectionFunction IS_OVERRIDE = new ReflectionFunction(20);
    public static final ReflectionFunction IS_COLLECTION_PARAM = new ReflectionFunction(21);
    public static final ReflectionFunction IGNORE_THROWABLE = new ReflectionFunction(22);
    public static final ReflectionFunction COUNT = new ReflectionFunction(23);
    public static final ReflectionFunction IDENTITY_GC = new ReflectionFunction(24);
    public static final ReflectionFunction IDENTITY_ML = new ReflectionFunction(25);
    public static final ReflectionFunction IDENTITY_RX = new ReflectionFunction(26);
    public static final ReflectionFunction IS_RX = new ReflectionFunction(27);
    public static final ReflectionFunction IS_NOT_EJ = new ReflectionFunction(28);
    public static final ReflectionFunction TYPE_PARAMETERS = new ReflectionFunction(29);
    /**
     * Fixed at construction; it selects the switch branch in invoke.
     */
    public final int id;

    public ReflectionFunction(int id) {
        this.id = id;
    }

    // Each constant selects one of the functions below by its id
    @Override
    public final Object invoke(Object obj) {
        Object color;
        FunctionDecl member;
        switch (id) {
            // Returns the owner only when it is itself parameterized; a plain Class owner or no
            // owner gives null.
            case 0:
                ParameterizedType parameterizedType = (ParameterizedType) obj;
                List list = ReflectClasses.list;
                Type ownerType = parameterizedType.getOwnerType();
                return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : null;
            case 1:
                ParameterizedType parameterizedType2 = (ParameterizedType) obj;
                List list2 = ReflectClasses.list;
                // Copies the actual type arguments array into a list.
                Type[] actualTypeArguments = parameterizedType2.getActualTypeArguments();
                return kotlin.collections.ArraysKt.toList(actualTypeArguments);
            case 2:
                // Class reports an empty simple name for anonymous classes, so those yield true.
                return Boolean.valueOf(((Class) obj).getSimpleName().length() == 0);
            case 3:
                String simpleName = ((Class) obj).getSimpleName();
                // Names that fail Identifier.isValid yield null instead of an identifier.
                if (!Identifier.isValid(simpleName)) {
                    simpleName = null;
                }
                if (simpleName != null) {
                    return Identifier.of(simpleName);
                }
                return null;
            case 4:
                ParameterEntry parameter = (ParameterEntry) obj;
                String name = parameter.getName();
                // A parameter without a name is shown as an underscore, giving "_: " followed by
                // the type's string form.
                if (name == null) {
                    name = "_";
                }
                StringBuilder sb = new StringBuilder(name);
                sb.append(": ");
                sb.append(parameter.getType());
                return sb.toString();
            // Cases 5 and 6 behave the same: each converts the parameter's Kotlin type to a
            // java.lang.reflect.Type.
            case 5:
                ParameterEntry parameter2 = (ParameterEntry) obj;
                return kotlin.reflect.TypesJVMKt.getJavaType(parameter2.getType());
            case 6:
                ParameterEntry parameter3 = (ParameterEntry) obj;
                return kotlin.reflect.TypesJVMKt.getJavaType(parameter3.getType());
            case 7:
                Identifier identifier = (Identifier) obj;
                return Identifier.render(identifier);
            case 8:
                // Returns the string unchanged.
                String str = (String) obj;
                return str;
            case 9:
                // Cases 9, 10 and 11 fetch the builtin boolean, int and Unit types from the given
                // builtins.
                BuiltinTypes builtins = (BuiltinTypes) obj;
                BooleanReturn booleanReturn = BooleanReturn.INSTANCE;
                return builtins.primitiveType(PrimitiveType.BOOLEAN);
            case 10:
                BuiltinTypes builtins2 = (BuiltinTypes) obj;
                IntReturn intReturn = IntReturn.INSTANCE;
                return builtins2.primitiveType(PrimitiveType.INT);
            case 11:
                BuiltinTypes builtins3 = (BuiltinTypes) obj;
                UnitReturn unitReturn = UnitReturn.INSTANCE;
                return builtins3.unitType();
            case 12:
                Class cls = (Class) obj;
                return ReflectClasses.descriptorOf(cls);
            case 13:
                // Boolean.FALSE maps to Color.UNSPECIFIED; any other input must be an Integer, or the cast
                // throws.
                if (ColorKt.u(obj, Boolean.FALSE)) {
                    color = Color.a(Color.UNSPECIFIED);
                } else {
                    color = Color.a(ColorKt.d((Integer) obj));
                }
                return color;
            case 14:
                String str2 = (String) obj;
                // Strings longer than one character are wrapped with "L" and ';' through surround;
                // a one-character string such as "I" is returned as is.
                return str2.length() > 1 ? StringOpsKt.surround(';', "L", str2) : str2;
            case 15:
                CallableDecl callable = (FunctionDecl) obj;
                ReceiverParameter receiver = callable.receiverParameter();
                // getClass() acts as a null check here, so a callable without a receiver parameter
                // throws NullPointerException.
                receiver.getClass();
                return receiver.getType();
            case 16:
                CallableDecl callable2 = (FunctionDecl) obj;
                TypeReference returnType = callable2.getReturnType();
                // Same null check: a callable with no return type throws NullPointerException.
                returnType.getClass();
                return returnType;
            case 17:
                TypeValue type = (TypeValue) obj;
                return Boolean.valueOf(type instanceof SpecialType);
            case 18:
                // A type with no declaration yields false; otherwise both ColorKt.u checks must
                // pass, one against the marker's last segment and one against the marker path.
                Declaration declaration = ((TypeValue) obj).typeConstructor().declaration();
                return Boolean.valueOf(declaration != null && ColorKt.u(declaration.getName(), KnownNames.marker.node.lastSegment()) && ColorKt.u(Descriptors.pathOf(declaration), KnownNames.marker));
            case 19:
                FunctionDecl function = (FunctionDecl) obj;
                // Resolves the function's owner, then asks SpecialSignatures for its JVM name.
                return SpecialSignatures.jvmName(Descriptors.ownerOf(function));
            case 20:
                FunctionDecl function2 = (FunctionDecl) obj;
                int size = BuiltinOverrides.size;
                FlowPair pair = (FlowPair) function2;
                boolean overridden = false;
                // Only builtin members are searched. The filter gets its member before the fence,
                // then findOverridden walks the members it overrides, and any match yields true.
                if (BuiltinTypes.isBuiltIn(pair)) {
                    MemberFilter filter = new MemberFilter(8);
                    filter.member = pair;
                    VarHandle.storeStoreFence();
                    if (Descriptors.findOverridden(pair, filter) != null) {
                        overridden = true;
                    }
                }
                return Boolean.valueOf(overridden);
            case 21:
                FunctionDecl function3 = (FunctionDecl) obj;
                SpecialKind method = null;
                if (BuiltinTypes.isBuiltIn(function3)) {
                    int size2 = SpecialOverrides.size;
                    // The name must be in SpecialSignatures.names and an overridden member must
                    // pass the containsAll check. Its signature then picks a kind, but only
                    // whether a kind was found is returned, so an overridden member with no
                    // signature yields false.
                    if (SpecialSignatures.names.contains(function3.getName()) && (member = Descriptors.findOverridden(function3, LambdaDispatcher.containsAllIf)) != null) {
                        String signature = Descriptors.signatureOf(member);
                        if (signature != null) {
                            if (SpecialSignatures.collectionSignatures.contains(signature)) {
                                method = SpecialKind.ONE_COLLECTION_PARAMETER;
                            } else if (((DefaultValue) MapLookup.require(SpecialSignatures.defaultValues, signature)) == DefaultValue.NULL) {
                                method = SpecialKind.OBJECT_PARAMETER_GENERIC;
                            } else {
                                method = SpecialKind.OBJECT_PARAMETER_NON_GENERIC;
                            }
                        }
                    }
                }
                return Boolean.valueOf(method != null);
            case 22:
                // Takes the throwable and drops it, returning Unit.
                Throwable throwable = (Throwable) obj;
                return Unit.INSTANCE;
            case 23:
                ItemGroup group = (ItemGroup) obj;
                // Returns the number of items in the group, boxed.
                return Integer.valueOf(group.items.size());
            case 24:
                // Cases 24 to 26 return the argument itself after a checked cast.
                return (FlowPair) obj;
            case 25:
                return (MemberDecl) obj;
            case 26:
                return (CallableDecl) obj;
            case 27:
                Declaration declaration2 = (Declaration) obj;
                // True for callable declarations only.
                return Boolean.valueOf(declaration2 instanceof CallableDecl);
            case 28:
                Declaration declaration3 = (Declaration) obj;
                // True for any declaration that is not an ExcludedDecl.
                return Boolean.valueOf(!(declaration3 instanceof ExcludedDecl));
            default:
                Declaration declaration4 = (Declaration) obj;
                // The cast to CallableDecl throws for a non-callable declaration, and getClass()
                // rejects a null type parameter list before it is passed on.
                List typeParameters = ((CallableDecl) declaration4).getTypeParameters();
                typeParameters.getClass();
                return CollectionUtils.h0(typeParameters);
        }
    }
}

/*
 * Lazy loaders for a property's constant values, selected by id. Ids 0 and 1 wrap a new
 * SupplierTask with id 2 or 3 in a LazyEntry of the storage manager. That task carries over owner,
 * proto and property, so the actual load runs through the entry. Id 2 resolves the proto container
 * of the owner's containing declaration and asks the constant loader for the property constant,
 * typed by the property's return type. Id 3 and any other id do the same but load the default
 * value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SupplierTask implements Lambda0 {
    public MemberLoader owner;
    public PropertyRecord proto;
    public LoadedProperty property;
    public final int id;

    public SupplierTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                MemberLoader owner = this.owner;
                PropertyRecord proto = this.proto;
                LoadedProperty property = this.property;
                LazyStorage storage = ((LoadComponents) owner.context.components).storageManager;
                // Id 0 defers to id 2, which loads the property constant.
                SupplierTask deferredTask1 = new SupplierTask(2);
                deferredTask1.owner = owner;
                deferredTask1.proto = proto;
                deferredTask1.property = property;
                VarHandle.storeStoreFence();
                // getClass acts as a null check, so a null storage manager fails here before any
                // entry is built.
                storage.getClass();
                return new LazyEntry(storage, deferredTask1);
            }
            case 1: {
                MemberLoader owner = this.owner;
                PropertyRecord proto = this.proto;
                LoadedProperty property = this.property;
                LazyStorage storage = ((LoadComponents) owner.context.components).storageManager;
                // Id 1 defers to id 3, which loads the default value.
                SupplierTask deferredTask2 = new SupplierTask(3);
                deferredTask2.owner = owner;
                deferredTask2.proto = proto;
                deferredTask2.property = property;
                VarHandle.storeStoreFence();
                storage.getClass();
                return new LazyEntry(storage, deferredTask2);
            }
            case 2: {
                MemberLoader owner = this.owner;
                PropertyRecord proto = this.proto;
                PropertyInfo property = this.property;
                LoadContext context = owner.context;
                ProtoOwner container = owner.protoContainerOf((DeclarationOwner) context.containingDeclaration);
                // A null container or a null return type fails with NullPointerException before
                // the loader is called.
                container.getClass();
                ConstantLoader loader = ((LoadComponents) context.components).constantLoader;
                TypeInfo returnType = property.getReturnType();
                returnType.getClass();
                return (ConstantEntry) loader.loadPropertyConstant(container, proto, returnType);
            }
            // Id 3 and every other unmatched id load the default value rather than the property
            // constant.
            default: {
                MemberLoader owner = this.owner;
                PropertyRecord proto = this.proto;
                PropertyInfo property = this.property;
                LoadContext context = owner.context;
                ProtoOwner container = owner.protoContainerOf((DeclarationOwner) context.containingDeclaration);
                container.getClass();
                ConstantLoader loader = ((LoadComponents) context.components).constantLoader;
                TypeInfo returnType = property.getReturnType();
                returnType.getClass();
                return (ConstantEntry) loader.loadDefaultValue(container, proto, returnType);
            }
        }
    }
}

// Stand-in for kotlin's function types (kotlin.jvm.functions.Function0..Function4) and lambda bases
// (kotlin.jvm.internal.Lambda, FunctionReferenceImpl; TwoArgFunction is in TwoArgFunction.java) under the names the decompiled files give them:
// interfaces where Java classes implement the name, type aliases where only Kotlin uses it.
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

interface Lambda0 : Function0<Any?>

interface NoArgProducer : Function0<Any?>

interface NoArgFunction : Function0<Any?>

interface Supplier0 : Function0<Any?>

interface cf1 : Function0<Any?>

interface Lambda1 : Function1<Any?, Any?>

interface UnaryFunction : Function1<Any?, Any?>

interface OneArgFunction : Function1<Any?, Any?>

interface SingleArgFunction : Function1<Any?, Any?>

interface Lambda2 : Function2<Any?, Any?, Any?>

interface BinaryFunction : Function2<Any?, Any?, Any?>

interface SuspendFunction2 : Function2<Any?, Any?, Any?>

interface JvmFunction2 : Function2<Any?, Any?, Any?>

interface TriFunction : Function3<Any?, Any?, Any?, Any?>

interface ComposeFunction3 : Function3<Any?, Any?, Any?, Any?>

typealias NullaryFunction = () -> Any?

typealias Callback0 = () -> Any?

typealias Action = () -> Any?

typealias Runnable0 = () -> Any?

typealias InvokableAction = () -> Any?

typealias Callback1 = (Any?) -> Any?

typealias Callable2 = (Any?, Any?) -> Any?

typealias Callback2 = (Any?, Any?) -> Any?

typealias Callback3 = (Any?, Any?, Any?) -> Any?

typealias Callable4 = (Any?, Any?, Any?, Any?) -> Any?

/** Base of the generated lambda classes, with their arity. */
abstract class LambdaBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

abstract class ArityLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

abstract class Lambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

/** Base of a callable reference to a function (owner class, name and JVM signature). */
abstract class FunctionRefBase(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags)

/*
 * Wraps a kind tag and two untyped slots, primary and secondary, which each method casts to the
 * types it expects, so a method only works on an instance built by the matching constructor or
 * caller. Several families share the class: polynomial arithmetic over a ModularField with
 * coefficient arrays stored highest degree first (kind 19); config paths (kind 24, primary the
 * container, secondary the next node toward the root) and resolve sources (kind 25), used by
 * lookupPath, findPath, replaceTop, pushParent and resolveRelative; type queries forwarded to
 * CoroutineDispatcher2; and layout placement, saved-state, emoji span, barcode extension and
 * camera helpers. toString picks its format from kind.
 */
package unnamed;

import android.graphics.Paint;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Range;
import android.view.inputmethod.InputMethodManager;

import java.lang.invoke.VarHandle;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlinx.coroutines.Deferred;
import kotlinx.serialization.KSerializer;

public class TaggedNode implements Resolvable, SerializerProvider, TypeFactory, Visitor, InstantProvider, TypeConstructorAware, Variance, Nullable {
  /**
   * Relative bar widths of the start guard that decodeExtension asks findGuardPattern to locate;
   * guardCounters is sized to match its three entries.
   */
  public static final int[] EXTENSION_START_PATTERN = {1, 1, 2};
  /**
   * Fixed at construction; toString switches on it, giving kinds 10, 19, 24 and 25 custom text and
   * falling back to Object.toString for every other kind.
   */
  public final int kind;
  /**
   * Type depends on the constructor or caller: for example the ModularField for kind 19, the
   * container on top of a path for kind 24, or the root object for kind 25.
   */
  public Object primary;
  /**
   * For kind 19 this is the coefficient array, for kind 24 the next path node toward the root
   * (null at the root), and for kind 25 the path from the root.
   */
  public Object secondary;

  @Override
  public SimpleType upperBound(FlexibleType flexibleType) {
    return CoroutineDispatcher2.upperBound(flexibleType);
  }

  @Override
  public SimpleType lowerBound(FlexibleType flexibleType) {
    return CoroutineDispatcher2.lowerBound(flexibleType);
  }

  @Override
  public SimpleType toNullableType(Measurable type) {
    // Passing true asks withNullability for the nullable variant; toNotNullType passes false for
    // the opposite.
    return CoroutineDispatcher2.withNullability(type, true);
  }

  /**
   * Stores both slots as given with no checks; lookupPath, replaceTop and pushParent build their
   * kind-24 path nodes through it.
   */
  public TaggedNode(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Used by isSubtypeOf, which reads matches from primary and equality from secondary; matches may
   * be null there, and only equality is null-checked.
   */
  public TaggedNode(HashMap matches, ConstructorEquality equality) {
    this.kind = 22;
    // getClass() makes a null equality fail at once with NullPointerException rather than later
    // inside isSubtypeOf.
    equality.getClass();
    this.primary = matches;
    this.secondary = equality;
  }

  /**
   * The same container goes into both slots because visitTypeParameter reads primary while
   * visitProperty reads secondary.
   */
  public TaggedNode(DeclarationContainer container) {
    this.kind = 8;
    container.getClass();
    this.primary = container;
    this.secondary = container;
  }

  /**
   * Starts a resolve source with no path; pushParent returns new sources that carry one.
   */
  public TaggedNode(ConfigObject root) {
    this.kind = 25;
    this.primary = root;
    this.secondary = null;
  }

  /**
   * Rejects an empty array, then strips leading zeros so degree() and isZeroPolynomial stay
   * correct. Example: {0,0,3,1} becomes {3,1}; {0,0} becomes {0}; a single {0} is kept as is.
   */
  public TaggedNode(ModularField field, int[] coefficients) {
    this.kind = 19;
    if (coefficients.length == 0) {
      Errors.throwIllegalArgument();
      throw null;
    }
    this.primary = field;

    int firstNonZero = 1;
    int length = coefficients.length;
    if (length > 1 && coefficients[0] == 0) {
      // strip leading zero coefficients
      for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
      }

      // Every coefficient was zero, so the zero polynomial is stored as the single-element array
      // {0}.
      if (firstNonZero == length) {
        this.secondary = new int[]{0};
      } else {
        this.secondary = new int[length - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.secondary, 0, ((int[]) this.secondary).length);
      }

    } else {
      // With no leading zero the caller's array is kept by reference, not copied, so later writes
      // to it change this polynomial.
      this.secondary = coefficients;
    }
  }

  /**
   * Only the kind is set; both slots stay null until a caller fills them.
   */
  public TaggedNode(int kind) {
    this.kind = kind;
  }

  public TaggedNode(FlagsProperty property, BitFlag flag) {
    this.kind = 4;
    this.primary = property;
    this.secondary = flag;
    // testFlag compares exactly bitWidth bits against value, so only a one-bit flag with value 1
    // can act as a boolean here; anything else is rejected.
    if (flag.bitWidth != 1 || flag.value != 1) {
      FlagErrors.illegalArgument(StringUtils2.concat("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ", flag, " was passed"));
      throw null;
    }
  }

  public TaggedNode(BoundingRegion source) {
    this.kind = 10;
    // The region is copied field by field into a new BoundingRegion, so later changes to source do
    // not move this instance's row range.
    BoundingRegion copy = new BoundingRegion();
    copy.image = source.image;
    copy.topLeft = source.topLeft;
    copy.bottomLeft = source.bottomLeft;
    copy.topRight = source.topRight;
    copy.bottomRight = source.bottomRight;
    copy.minX = source.minX;
    copy.maxX = source.maxX;
    copy.minY = source.minY;
    copy.maxY = source.maxY;
    VarHandle.storeStoreFence();

    this.primary = copy;
    // One slot per row from minY to maxY inclusive; for example minY 3 and maxY 7 give 5 slots,
    // addressed through indexOfDegree.
    this.secondary = new CodewordEntry[source.maxY - source.minY + 1];
  }

  /**
   * Walks a layout subtree depth-first: for each attached, idle node with no pending measure or
   * layout that is not deactivated, calls onPlaced on its placement-aware modifier nodes, then
   * clears needsPlacementUpdate and recurses into children. A node whose attachCount is 0 is
   * skipped together with its whole subtree.
   */
  public static void processNode(LayoutNode node) {
    if (node.attachCount > 0) {
      if (node.layoutDelegate.phase == LayoutPhase.Idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.isDeactivated) {
        if (node.isAttached()) {

          ModifierNode head = (ModifierNode) node.nodeChain.head;
          // Bit 256 is the kind bit tested throughout; the aggregate mask lets the walk skip a
          // chain in which no node carries it.
          if ((head.aggregateMask & 256) != 0) {
            for (; head != null; head = head.child) {
              if ((head.kindMask & 256) != 0) {
                ModifierNode current = head;
                NodeVector stack = null;

                // Visits current and, for a delegating node, its delegates that carry the bit: a
                // single match is followed directly without a stack, while with two or more the
                // first and every later match are pushed onto a stack of initial capacity 16 and
                // popped one by one.
                while (current != null) {
                  if (current instanceof PlacementAwareNode) {
                    PlacementAwareNode placementAware = (PlacementAwareNode) current;
                    placementAware.onPlaced(NodeHelpers.requireCoordinator(placementAware, 256));
                  } else if ((current.kindMask & 256) != 0 && current instanceof DelegatingNode) {
                    int matchCount = 0;

                    for (ModifierNode delegate = ((DelegatingNode) current).delegateHead; delegate != null; delegate = delegate.child) {
                      if ((delegate.kindMask & 256) != 0) {
                        ++matchCount;
                        if (matchCount == 1) {
                          current = delegate;
                        } else {
                          if (stack == null) {
                            stack = new NodeVector(new ModifierNode[16]);
                          }

                          if (current != null) {
                            stack.add(current);
                            current = null;
                          }

                          stack.add(delegate);
                        }
                      }
                    }

                    // Exactly one matching delegate became current, so the loop visits it next
                    // without touching the stack.
                    if (matchCount == 1) {
                      continue;
                    }
                  }

                  // Reached after onPlaced, or after a delegating node with zero or several
                  // matches; the next node comes from the stack, and the loop ends when pop yields
                  // null.
                  current = NodeHelpers.pop(stack);
                }
              }

              // Stops walking the chain once no node from head onward carries the bit.
              if ((head.aggregateMask & 256) == 0) {
                break;
              }
            }
          }
        }
      }

      // Cleared even when the node was not idle or attached, so flushPending will not process it
      // again for this round.
      node.needsPlacementUpdate = false;
      NodeVector internalThingy = node.getChildren();
      Object[] list = internalThingy.content;
      int size = internalThingy.size;

      // Iterates the children's backing array only up to size, since slots past size may hold
      // stale entries.
      for (int i = 0; i < size; ++i) {
        processNode((LayoutNode) list[i]);
      }
    }
  }

  /**
   * Follows a chain of path segments key by key through nested config objects, pushing each object
   * visited onto a kind-24 path, newest first. Returns a kind-21 result whose first is the value,
   * or null when a middle key is not an object, and whose second is the path. Example: a.b on
   * {a:{b:1}} returns 1 with a path that toString shows as [root <= inner].
   */
  public static LookupResult lookupPath(ConfigObject resolvable, PathSegment rd, TaggedNode es) {

    String key = rd.key;
    PathSegment remainder = rd.remainder;
    if (ConfigTrace.isEnabled()) {
      ConfigTrace.trace("*** looking up '" + key + "' in " + resolvable);
    }

    ConfigValue lookupResult = resolvable.peek(key);
    TaggedNode path;
    if (es == null) {
      path = new TaggedNode(24, resolvable, null);
    } else {
      path = new TaggedNode(24, resolvable, es);
    }

    if (remainder == null) {
      return new LookupResult(21, lookupResult, path);
    } else if (lookupResult instanceof ConfigObject) {
      return lookupPath((ConfigObject) lookupResult, remainder, path);
    } else {
      return new LookupResult(21, null, path);
    }
  }

  /**
   * Resolves root under a context restricted to rd, then looks rd up in the resolved object,
   * rewrapping any NotResolvedException with rd. The restriction in force before the call is saved
   * and reapplied to the returned context, so callers see it unchanged. If root does not resolve
   * to an object, Errors.fail is called.
   */
  public static ResolveResult findPath(ConfigObject root, ResolveContext context, PathSegment rd) {

    if (ConfigTrace.isEnabled()) {
      ConfigTrace.trace("*** finding '" + rd + "' in " + root);
    }

    PathSegment restriction = (PathSegment) context.restrictToChild;
    // A fresh resolve source with no path is handed to resolve, so resolution starts from the
    // root.
    LookupResult lookupResult = context.restrict(rd).resolve(root, new TaggedNode(root));
    ResolveContext restored = ((ResolveContext) lookupResult.first).restrict(restriction);
    ConfigValue resolved = (ConfigValue) lookupResult.second;
    if (resolved instanceof ConfigObject) {
      ConfigObject resolvedObject = (ConfigObject) resolved;
      LookupResult found;
      try {
        found = lookupPath(resolvedObject, rd, null);
      } catch (NotResolvedException e) {
        throw ConfigTrace.wrapNotResolved(rd, e);
      }

      return new ResolveResult(LookupResult.of(restored, (ConfigValue) found.first), (TaggedNode) found.second);
    } else {
      Errors.fail("resolved object to non-object ", root, " to ", lookupResult);
      return null;
    }
  }

  /**
   * Rebuilds a kind-24 path after replacing its top container, walking upward so each parent's
   * replaceChild yields a new parent that in turn replaces the old one further up. Example: for
   * [root <= a <= b], replacing b with b2 gives [root' <= a' <= b2], where a' is a.replaceChild(b,
   * b2) and root' is root.replaceChild(a, a'). A null or non-container replacement removes the top
   * and returns the path to the new parent, or null at the root.
   */
  public static TaggedNode replaceTop(TaggedNode es, ConfigContainer replaced, ConfigValue replacement) {
    Object top = es.primary;
    TaggedNode rest = (TaggedNode) es.secondary;
    ConfigContainer topNode = (ConfigContainer) top;
    // Uses identity, not equals, so only the exact instance on top can be replaced.
    if (topNode != replaced) {
      throw new BugException("Can only replace() the top node we're resolving; had " + topNode + " on top and tried to replace " + replaced + " overall list was " + es, null);
    }

    ConfigContainer parent;
    if (rest == null) {
      parent = null;
    } else {
      parent = (ConfigContainer) rest.primary;
    }

    if (replacement != null && replacement instanceof ConfigContainer) {
      if (parent == null) {
        return new TaggedNode(24, (ConfigContainer) replacement, null);
      } else {
        TaggedNode newRest = replaceTop(rest, parent, parent.replaceChild((ConfigValue) replaced, replacement));
        // A null rest leaves the replacement as the only node in the new path.
        return newRest != null ? new TaggedNode(24, (ConfigContainer) replacement, newRest) : new TaggedNode(24, (ConfigContainer) replacement, null);
      }
    } else {
      return parent == null ? null : replaceTop(rest, parent, parent.replaceChild((ConfigValue) replaced, null));
    }
  }

  @Override
  public void accept(Object bindingGroup) {
    // The cast and getClass() make a wrong type or a null group fail here, before anything is
    // added to the sink.
    BindingGroup group = (BindingGroup) bindingGroup;
    group.getClass();
    ((GroupSink) ((Binding) this.secondary).target).add(group);
  }

  @Override
  public boolean appendSpan(CharSequence sequence, int start, int end, EmojiMetadataRef metadata) {
    // Metadata with flag bit 4 set gets no span, but the method still returns true.
    if ((metadata.flags & 4) > 0) {
      return true;
    }

    if (((SpannableBuilder) this.primary) == null) {
      this.primary = new SpannableBuilder(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
    }

    ((SpanFactory) this.secondary).getClass();
    EmojiSpan span = new EmojiSpan();
    span.fontMetrics = new Paint.FontMetricsInt();
    span.cachedWidth = -1;
    span.ratio = 1.0F;
    span.metadata = metadata;

    // Orders the span's field writes before it is handed to setSpan.
    VarHandle.storeStoreFence();
    ((SpannableBuilder) this.primary).setSpan(span, start, end, 33);
    return true;
  }

  @Override
  public Measurable resolveType(TypeModel type) {
    type.getClass();
    FlexibleTypeImpl flexible = CoroutineDispatcher2.flexibleTypeOf(type);
    SimpleType simple;
    if (flexible != null && (simple = CoroutineDispatcher2.lowerBound(flexible)) != null) {
      return simple;
    } else {
      simple = CoroutineDispatcher2.simpleTypeOf(type);
      simple.getClass();
      return simple;
    }

  }

  @Override
  public TypeArgument typeArgumentAt(TypeModel type, int index) {
    return CoroutineDispatcher2.argumentAt(type, index);
  }

  @Override
  public TypeModel asTypeVariable(TypeConstructorRef constructor) {
    return CoroutineDispatcher2.typeOfConstructor(constructor);
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public Collection collectSupertypes(TypeConstructor constructor) {
    return CoroutineDispatcher2.supertypes(constructor);
  }

  @Override
  public boolean isNullableType(TypeModel type) {
    type.getClass();
    // Compares the type constructors of the lower and upper forms; for a non-flexible type both
    // sides are the same simple type, so the result is false.
    return !TypeUtils2.areEqual(CoroutineDispatcher2.typeConstructor(resolveType(type)), CoroutineDispatcher2.typeConstructor(this.getUpperType(type)));
  }

  @Override
  public boolean isPrimitiveLike(TypeConstructor constructor) {
    return CoroutineDispatcher2.isPrimitiveLike(constructor);
  }

  @Override
  public boolean isFlexible(TypeModel type) {
    return CoroutineDispatcher2.isMarkedNullable(type);
  }

  @Override
  public TypeConstructor toSimpleType(Measurable type) {
    return CoroutineDispatcher2.typeConstructor(type);
  }

  /**
   * No-op: neither argument is read.
   */
  @Override
  public void setBound(Measurable type, TypeConstructor constructor) {

  }

  @Override
  public CaptureMode asClassType(TypeConstructorRef constructor) {
    return CoroutineDispatcher2.classTypeOf(constructor);
  }

  @Override
  public TypeArgumentList createCapture(Measurable type) {
    return CoroutineDispatcher2.argumentsOf(type);
  }

  @Override
  public boolean differsInNullability(TypeModel type) {
    type.getClass();
    // True only when exactly one of the two bounds is marked nullable; a non-flexible type gives
    // the same answer on both sides and so returns false.
    return CoroutineDispatcher2.isMarkedNullable(resolveType(type)) != CoroutineDispatcher2.isMarkedNullable(this.getUpperType(type));
  }

  @Override
  public TypeIntersection createIntersection(RigidType first, RigidType second) {
    return CoroutineDispatcher2.intersect(this, first, second);
  }

  @Override
  public boolean hasAnnotation(TypeModel type) {
    type.getClass();
    SimpleType simple = CoroutineDispatcher2.simpleTypeOf(type);
    // True only when the type has a simple form and definitelyNotNull accepts it; a type with no
    // simple form gives false.
    return (simple != null ? CoroutineDispatcher2.definitelyNotNull(simple) : null) != null;
  }

  @Override
  public TypeModel withoutCapture(TypeModel type) {
    return CoroutineDispatcher2.withoutCapture(this, type);
  }

  @Override
  public SimpleType getTypeConstructor(TypeModelBase type) {
    return CoroutineDispatcher2.simpleTypeOf(type);
  }

  @Override
  public Object visitDeclaration(DeclarationNode node, Object data) {
    // Declarations, functions and constructors all produce the same TypeParameterRef through
    // visitTypeParameter.
    return visitTypeParameter(node, data);
  }

  @Override
  public boolean isMarkedNullable(Measurable type) {
    type.getClass();
    // Despite its name, returns whether definitelyNotNull finds a definitely-not-null form of the
    // type.
    return CoroutineDispatcher2.definitelyNotNull(type) != null;
  }

  @Override
  public boolean isCapturedType(TypeModel type) {
    return CoroutineDispatcher2.isCaptured(type);
  }

  @Override
  public Object visitFunction(FunctionNode node, Object data) {
    return visitTypeParameter(node, data);
  }

  /**
   * Despite its name, combines coefficients with field.add, aligning both arrays at the constant
   * term, which is the last index. Example: {1,2,3} with {4,5} gives {1, add(4,2), add(5,3)}. A
   * zero operand returns the other polynomial itself rather than a copy, and mismatched fields go
   * to Checks.illegalArgument.
   */
  public TaggedNode subtractPolynomials(TaggedNode other) {
    ModularField field = (ModularField) this.primary;
    if (!field.equals((ModularField) other.primary)) {
      Checks.illegalArgument("ModulusPolys do not have same ModulusGF field");
      return null;
    } else if (this.isZeroPolynomial()) {
      return other;
    } else if (other.isZeroPolynomial()) {
      return this;
    }

    int[] largerCoeffs = (int[]) this.secondary;
    int[] smallerCoeffs = (int[]) other.secondary;
    // The <= also swaps arrays of equal length; lengthDiff is then 0 and only the order of add's
    // arguments changes.
    if (largerCoeffs.length <= smallerCoeffs.length) {
      int[] temp = smallerCoeffs;
      smallerCoeffs = largerCoeffs;
      largerCoeffs = temp;
    }

    int[] result = new int[largerCoeffs.length];
    int lengthDiff = largerCoeffs.length - smallerCoeffs.length;

    // Leading coefficients that have no partner in the shorter polynomial are copied unchanged.
    System.arraycopy(largerCoeffs, 0, result, 0, lengthDiff);

    for (int i = lengthDiff; i < largerCoeffs.length; i++) {
      result[i] = field.add(smallerCoeffs[i - lengthDiff], largerCoeffs[i]);
    }
    // The result passes through the array constructor, so any leading zeros from cancellation are
    // stripped.
    return new TaggedNode(field, result);
  }

  @Override
  public boolean isSpecialType(Measurable type) {
    return CoroutineDispatcher2.isNothing(CoroutineDispatcher2.typeConstructor(type));
  }

  /**
   * primary and secondary are parallel lists: the i-th indices array belongs with the i-th
   * sub-bundle key, so both must grow together.
   */
  public void recordEntry(int[] indices, String subBundleKey) {
    ArrayList<int[]> extracted = (ArrayList<int[]>) primary;
    extracted.add(indices);
    ((ArrayList<String>) secondary).add(subBundleKey);
  }

  @Override
  public TypeListBase argumentListOf(Measurable type) {
    return CoroutineDispatcher2.argumentList(this, type);
  }

  /**
   * Requires both modules to be set, then wires a ComponentGraph that holds itself and both
   * modules. Each provider field gets a switching provider for the graph with its own id;
   * provider7 and provider18 are instead wrapped in a DoubleCheck whose instance starts as
   * UNINITIALIZED, and provider4 is built directly without the shared helper.
   */
  public ComponentGraph buildGraph() {
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    TypeListBase.requireSet(BaseModule.class, (BaseModule) this.primary);
    TypeListBase.requireSet(ExtraModule.class, (ExtraModule) this.secondary);

    BaseModule baseModule = (BaseModule) this.primary;
    ExtraModule extraModule = (ExtraModule) this.secondary;
    ComponentGraph graphController = new ComponentGraph();

    graphController.self = graphController;
    graphController.baseModule = baseModule;
    graphController.extraModule = extraModule;
    graphController.provider1 = SharedUtils.switchingProvider(graphController, 1);
    graphController.provider0 = SharedUtils.switchingProvider(graphController, 0);
    graphController.provider5 = SharedUtils.switchingProvider(graphController, 5);
    SwitchingProvider switching7 = new SwitchingProvider(7, 4, graphController);
    DoubleCheck lazy7 = new DoubleCheck();
    lazy7.instance = uninitialized;
    lazy7.delegate = switching7;
    graphController.provider7 = lazy7;
    graphController.provider8 = SharedUtils.switchingProvider(graphController, 8);
    graphController.provider9 = SharedUtils.switchingProvider(graphController, 9);
    graphController.provider10 = SharedUtils.switchingProvider(graphController, 10);

    graphController.provider6 = SharedUtils.switchingProvider(graphController, 6);
    graphController.provider12 = SharedUtils.switchingProvider(graphController, 12);
    graphController.provider13 = SharedUtils.switchingProvider(graphController, 13);
    graphController.provider11 = SharedUtils.switchingProvider(graphController, 11);
    graphController.provider17 = SharedUtils.switchingProvider(graphController, 17);
    graphController.provider16 = SharedUtils.switchingProvider(graphController, 16);
    SwitchingProvider switching18 = new SwitchingProvider(18, 4, graphController);
    DoubleCheck lazy18 = new DoubleCheck();
    lazy18.instance = uninitialized;
    lazy18.delegate = switching18;
    graphController.provider18 = lazy18;
    graphController.provider19 = SharedUtils.switchingProvider(graphController, 19);
    graphController.provider15 = SharedUtils.switchingProvider(graphController, 15);
    graphController.provider20 = SharedUtils.switchingProvider(graphController, 20);
    graphController.provider14 = SharedUtils.switchingProvider(graphController, 14);
    graphController.provider4 = new SwitchingProvider(4, 4, graphController);
    graphController.provider3 = SharedUtils.switchingProvider(graphController, 3);
    graphController.provider2 = SharedUtils.switchingProvider(graphController, 2);
    graphController.provider21 = SharedUtils.switchingProvider(graphController, 21);
    graphController.provider22 = SharedUtils.switchingProvider(graphController, 22);
    graphController.provider23 = SharedUtils.switchingProvider(graphController, 23);

    // Publishes the fully wired graph only after every field write above.
    VarHandle.storeStoreFence();

    return graphController;

  }

  @Override
  public Object visitNode(NodeBase node, Object data) {
    return null;
  }

  /**
   * Hands back the saved bundle for key once: the entry is removed, and once the last entry goes
   * the whole restored state is dropped, so later calls return null. A missing key returns null,
   * while a key present with a null bundle fails through BundleErrors.missing. Calling before
   * isRestored is set raises illegal state.
   */
  public Bundle consumeRestoredStateForKey(String key) {
    SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
    if (registry.isRestored) {
      Bundle restored = registry.restoredState;
      if (restored == null) {
        return null;
      }
      Bundle bundle;
      if (restored.containsKey(key)) {
        bundle = restored.getBundle(key);
        if (bundle == null) {
          BundleErrors.missing(key);
          throw null;
        }
      } else {
        bundle = null;
      }
      restored.remove(key);
      if (restored.isEmpty()) {
        registry.restoredState = null;
      }
      return bundle;
    }
    Checks.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
    return null;
  }

  @Override
  public Collection getSupertypes(Measurable type) {
    return CoroutineDispatcher2.supertypesOfType(this, type);
  }

  /**
   * Finds the start guard, then first tries the decoder in secondary; if that throws
   * DecodeException, it decodes a two-digit extension itself using the reusable text and counter
   * buffers in primary, which are reset first.
   */
  public ScanResult decodeExtension(int rowNumber, int rowOffset, BitRow row) throws NoMatchException {
    int[] guardCounters = new int[3];
    int[] startRange = ProductCodeReader.findGuardPattern(row, rowOffset, false, EXTENSION_START_PATTERN, guardCounters);
    try {
      return ((LookupResult) this.secondary).decodeRow(rowNumber, row, startRange);
    } catch (DecodeException unused) {
      DecodeBuffers buffers = (DecodeBuffers) this.primary;
      StringBuilder sb = (StringBuilder) buffers.text;
      sb.setLength(0);
      int[] counters = (int[]) buffers.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.size;
      // Digit decoding starts right after the guard, at the end offset that findGuardPattern
      // returned.
      int offset = startRange[1];
      int checkParity = 0;
      for (int x = 0; x < 2 && offset < end; x++) {
        // The decoded value is reduced mod 10 to give the character, and a value of 10 or more
        // sets a parity bit: bit 1 for the first digit and bit 0 for the second.
        int digit = ProductCodeReader.decodeDigit(row, counters, offset, ProductCodeReader.DIGIT_PATTERNS);
        sb.append((char) ((digit % 10) + 48));
        // The bar widths just measured move offset to the end of the digit.
        for (int counter : counters) {
          offset += counter;
        }
        if (digit >= 10) {
          checkParity |= 1 << (1 - x);
        }
        if (x != 1) {
          // Before the second digit, the scan jumps to the next set bit and then to the next unset
          // bit after it.
          offset = row.nextUnset(row.nextSet(offset));
        }
      }
      // Fewer than two characters means the row ended before both digits were read.
      if (sb.length() != 2) {
        throw NoMatchException.getInstance();
      } else if (Integer.parseInt(sb.toString()) % 4 != checkParity) {
        throw NoMatchException.getInstance();
      } else {
        String resultText = sb.toString();
        EnumMap enumMap;
        if (resultText.length() != 2) {
          enumMap = null;
        } else {
          EnumMap issueMap = new EnumMap(ResultMetadataKey.class);
          // Metadata stores the digits as an integer, so "05" is recorded as 5.
          issueMap.put(ResultMetadataKey.ISSUE_NUMBER, Integer.valueOf(resultText));
          enumMap = issueMap;
        }
        ScanPoint[] points = new ScanPoint[2];
        // The result's two points are the midpoint of the start guard and the offset where
        // decoding stopped, both on rowNumber.
        points[0] = new ScanPoint(((startRange[0] + startRange[1]) / 2.0f), rowNumber);
        points[1] = new ScanPoint(offset, rowNumber);
        ScanResult scanResult = new ScanResult(resultText, null, points, CodeFormat.UPC_EAN_EXTENSION);
        if (enumMap != null) {
          scanResult.putAllMetadata(enumMap);
        }
        return scanResult;
      }
    }
  }

  @Override
  public Object visitTypeAlias(TypeAliasNode node, Object data) {
    return null;
  }

  /**
   * Sorts queued layout nodes with DEPTH_ORDER, copies them into a reusable scratch array and
   * clears the queue, then walks the copies from last to first, calling processNode on each node
   * still flagged. Because the queue is cleared before the walk, nodes queued during it wait for
   * the next flush.
   */
  public void flushPending() {
    NodeVector pending = (NodeVector) this.primary;
    LabelComparator comparator = LabelComparator.DEPTH_ORDER;
    Arrays.sort(pending.content, 0, pending.size, comparator);
    int count = pending.size;
    LayoutNode[] nodes = (LayoutNode[]) this.secondary;
    if (nodes == null || nodes.length < count) {
      // Grows the scratch array to at least 16 slots, or to count when more nodes are queued.
      nodes = new LayoutNode[Math.max(16, count)];
    }

    // secondary stays null during the walk, so a call that reaches here while the walk is running
    // gets a fresh array instead of sharing this one.
    this.secondary = null;

    for (int index = 0; index < count; ++index) {
      nodes[index] = (LayoutNode) pending.content[index];
    }

    pending.clear();

    for (int index = count - 1; -1 < index; --index) {
      LayoutNode node = nodes[index];
      node.getClass();
      // processNode on an ancestor already clears this flag on its descendants, so checking it
      // avoids processing the same subtree twice.
      if (node.needsPlacementUpdate) {
        processNode(node);
      }
      // Cleared slots keep the reused array from holding nodes after the flush.
      nodes[index] = null;
    }

    this.secondary = nodes;

  }

  @Override
  public TypeModel toDefinitelyNotNullable(TypeModel type) {
    return CoroutineDispatcher2.definitelyNotNullable(type);
  }

  @Override
  public void releaseType(Measurable type) {
    CoroutineDispatcher2.releaseType(type);
  }

  /**
   * Evaluates the polynomial at i with Horner's rule in field arithmetic. At 0 it returns the
   * constant term; at 1 it returns the field sum of all coefficients with no multiplications.
   * Example: {2,3,4} at 5 computes ((2·5)+3)·5+4 using field.multiply and field.add.
   */
  public int evaluatePolynomial(int i) {
    ModularField field = (ModularField) this.primary;
    int[] coefficients = (int[]) this.secondary;

    if (i == 0) {
      return this.coefficientAt(0);
    } else {
      int result;
      int j;
      int length;
      if (i == 1) {
        result = 0;
        length = coefficients.length;

        for (j = 0; j < length; ++j) {
          result = field.add(result, coefficients[j]);
        }

        return result;
      } else {
        result = coefficients[0];
        length = coefficients.length;

        for (j = 1; j < length; ++j) {
          result = field.add(field.multiply(i, result), coefficients[j]);
        }

        return result;
      }
    }
  }

  @Override
  public Object getDelegate() {
    // Returns null until appendSpan has created the builder.
    return (SpannableBuilder) primary;
  }

  @Override
  public int countArguments(TypeConstructor constructor) {
    return CoroutineDispatcher2.parameterCount(constructor);
  }

  @Override
  public Measurable getUpperType(TypeModel type) {
    type.getClass();
    FlexibleTypeImpl flexible = CoroutineDispatcher2.flexibleTypeOf(type);
    SimpleType simple;
    if (flexible != null && (simple = CoroutineDispatcher2.upperBound(flexible)) != null) {
      return simple;
    } else {
      simple = CoroutineDispatcher2.simpleTypeOf(type);
      simple.getClass();
      return simple;
    }

  }

  /**
   * Builds one signature entry: a builder with return type "V" and an empty parameter list is
   * passed to address, which fills it in. The parameters' first parts and the return type then
   * form bridgeTag(params)return, joined to the class name in primary with '.'. A return type
   * longer than one character is passed through surround with 'L' and ';'. Map.put replaces any
   * earlier entry with the same descriptor.
   */
  public void registerMethod(String bridgeTag, kotlin.jvm.functions.Function1 address, String methodInfo) {
    Map methods = ((SignatureTable) this.secondary).entries;
    MethodSignatureBuilder methodBuilder = new MethodSignatureBuilder();
    methodBuilder.info = methodInfo;
    ArrayList methodArgs = new ArrayList();
    methodBuilder.parameters = methodArgs;
    methodBuilder.returnType = new ValuePair("V", null);
    // Makes the builder's fields visible before address receives it.
    VarHandle.storeStoreFence();

    address.invoke(methodBuilder);
    String targetClass = (String) primary;
    ArrayList<String> argsArrays = new ArrayList<>(ListHelpers.sizeOr(10, methodArgs));
    for (ValuePair arg : (ArrayList<ValuePair>) methodArgs) {
      argsArrays.add((String) arg.first);
    }

    String param = (String) methodBuilder.returnType.first;
    param.getClass();
    String strDescriptors = SharedUtils.joinWith('.', targetClass, new StringBuilder(bridgeTag).append('(').append(JoinHelpers.join(argsArrays, "", null, null, StringTransforms.AS_IS, 30)).append(')').append(param.length() > 1 ? StringUtils2.surround(';', "L", param) : param).toString());
    ReturnQualifier returnQualifier = (ReturnQualifier) methodBuilder.returnType.second;
    ArrayList argQualifiers = new ArrayList(ListHelpers.sizeOr(10, methodArgs));

    for (ValuePair arg : (ArrayList<ValuePair>) methodArgs) {
      argQualifiers.add((ReturnQualifier) arg.second);
    }
    String info = methodBuilder.info;
    methods.put(strDescriptors, new MethodInfo(returnQualifier, argQualifiers, info));
  }

  @Override
  public TypeConstructorRef getTypeScope(RigidType type) {
    return CoroutineDispatcher2.typeScope(this, type);
  }

  /**
   * Caches one instance per class in a ConcurrentHashMap. When two threads miss at the same time,
   * both may call the factory in primary, but putIfAbsent keeps the first value stored and both
   * callers return that one.
   */
  public Object getOrCreateInstance(Class modelClass) {
    modelClass.getClass();
    ConcurrentHashMap bucket = (ConcurrentHashMap) this.secondary;
    Object exists = bucket.get(modelClass);
    if (exists == null) {
      Object newCle = ((kotlin.jvm.functions.Function1) primary).invoke(modelClass);
      Object collided = bucket.putIfAbsent(modelClass, newCle);
      exists = (collided == null) ? newCle : collided;
    }
    return exists;
  }

  @Override
  public Object visitParameter(ParameterNode node, Object data) {
    return null;
  }

  public int degree() {
    // The zero polynomial {0} has degree 0, the same as a nonzero constant.
    return ((int[]) secondary).length - 1;
  }

  /**
   * Reads from the end because the array is stored highest degree first; for {3,1},
   * coefficientAt(0) is 1 and coefficientAt(1) is 3. A degree above degree() throws
   * ArrayIndexOutOfBoundsException.
   */
  public int coefficientAt(int degree) {
    int[] vals = (int[]) this.secondary;
    return vals[vals.length - 1 - degree];
  }

  /**
   * Returns the entry for the given row or, when that slot is empty, the nearest filled slot up to
   * 4 rows away, trying below before above at each distance. Example: if row 10 is empty and rows
   * 9 and 11 are filled, row 9 wins. Returns null when nothing is found within that distance.
   */
  public CodewordEntry findNearestSlot(int degree) {
    CodewordEntry slot = ((CodewordEntry[]) this.secondary)[this.indexOfDegree(degree)];
    if (slot != null) {
      return slot;
    } else {

      for (int i = 1; i < 5; ++i) {
        int lower = indexOfDegree(degree) - i;
        if (lower >= 0) {
          slot = ((CodewordEntry[]) this.secondary)[lower];
          if (slot != null) {
            return slot;
          }
        }

        int higher = indexOfDegree(degree) + i;
        if (higher < ((CodewordEntry[]) this.secondary).length) {
          slot = ((CodewordEntry[]) this.secondary)[higher];
          if (slot != null) {
            return slot;
          }
        }
      }

      return null;
    }
  }

  @Override
  public TypeModel createIntersectionType(ArrayList types) {
    return TypeUtils2.intersectTypes(types);
  }

  @Override
  public TypeArgument asFlexibleType(TypeModel type) {
    return CoroutineDispatcher2.asFlexibleArgument(type);
  }

  @Override
  public float getUpperValue() {
    // A null bound throws NullPointerException at getClass() rather than returning a value.
    Comparable upper = ((Range) this.secondary).getUpper();
    upper.getClass();
    return ((Number) upper).floatValue();
  }

  @Override
  public TypeArgument asCapturedArgument(CapturedConstructor constructor) {
    return CoroutineDispatcher2.capturedArgument(constructor);
  }

  public InputMethodManager getInputMethodManager() {
    // Reads the manager through the LazyValue in secondary, which supplies it on first use.
    return (InputMethodManager) ((LazyValue) this.secondary).getValue();
  }

  @Override
  public ApplyResult apply() {
    return ((Applier) this.primary).applyTo(this.secondary);
  }

  @Override
  public Descriptor unsupported() {
    throw new UnsupportedOperationException("Not supported");
  }

  @Override
  public boolean isSameType(Measurable first, Measurable second) {
    return CoroutineDispatcher2.isSameType(first, second);
  }

  /**
   * NumberKeyListener instances and listeners that are already wrapped are returned as is, null
   * stays null, and any other listener is wrapped in a new WrappedKeyListener that delegates to
   * it.
   */
  public KeyListener wrapKeyListener(KeyListener listener) {
    if (!(listener instanceof NumberKeyListener)) {
      ((LookupResult) ((EditTextHelper) this.secondary).impl).getClass();
      if (listener instanceof WrappedKeyListener) {
        return listener;
      } else if (listener == null) {
        return null;
      } else if (listener instanceof NumberKeyListener) {
        return listener;
      } else {
        WrappedKeyListener wrapper = new WrappedKeyListener();
        wrapper.delegate = listener;

        VarHandle.storeStoreFence();
        return wrapper;
      }
    } else {
      return listener;
    }

  }

  @Override
  public Measurable toNotNullType(Measurable type) {
    return CoroutineDispatcher2.withNullability(type, false);
  }

  @Override
  public TypeParameterModel getProjection(TypeConstructor constructor, int index) {
    return CoroutineDispatcher2.parameterAt(constructor, index);
  }

  public SavedStateProvider getSavedState(String str) {
    SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
    SavedStateProvider provider;

    // Reads under the registry's lock, the same lock registerSavedStateProvider writes under.
    synchronized (registry.lock) {
      provider = (SavedStateProvider) registry.providers.get(str);
    }
    return provider;
  }

  @Override
  public void cancel() {

  }

  @Override
  public Measurable toRawType(FlexibleType flexibleType) {
    return CoroutineDispatcher2.upperBound(flexibleType);
  }

  /**
   * Both constructors must be TypeConstructorImpl; otherwise Checks.illegalArgument is called and
   * the result is false. Returns true when sameConstructors or the equality in secondary accepts
   * the pair, and otherwise only when the match map in primary maps either constructor to the
   * other. With a null map only the first two tests can succeed.
   */
  @Override
  public boolean isSubtypeOf(TypeConstructor first, TypeConstructor second) {
    boolean result = false;

    first.getClass();
    second.getClass();
    if (first instanceof TypeConstructorImpl) {
      if (second instanceof TypeConstructorImpl) {
        if (!CoroutineDispatcher2.sameConstructors(first, second) && !((ConstructorEquality) this.secondary).areEqual((TypeConstructorImpl) first, (TypeConstructorImpl) second)) {
          TypeConstructorImpl firstImpl = (TypeConstructorImpl) first;
          TypeConstructorImpl secondImpl = (TypeConstructorImpl) second;
          Map matches = (Map) this.primary;
          if (matches != null) {
            TypeConstructorImpl firstMatch = (TypeConstructorImpl) matches.get(firstImpl);
            TypeConstructorImpl secondMatch = (TypeConstructorImpl) matches.get(secondImpl);
            if (firstMatch != null && firstMatch.equals(secondImpl) || secondMatch != null && secondMatch.equals(firstImpl)) {
              result = true;
            }
          }
        } else {
          result = true;
        }
      } else {
        Checks.illegalArgument("Failed requirement.");
      }
    } else {
      Checks.illegalArgument("Failed requirement.");
    }

    return result;
  }

  /**
   * Extracts bitWidth bits starting at shift from the property's int value and compares them with
   * flag.value. Example: shift 3, width 1, value 1 on 8 gives (8 >>> 3) & 1 = 1, so the result is
   * true. property is only null-checked.
   */
  public boolean testFlag(Object obj, PropertyDescriptor property) {
    property.getClass();
    BitFlag flag = (BitFlag) this.secondary;
    int bitsValue = ((Number) ((FlagsProperty) this.primary).get(obj)).intValue();
    return (bitsValue >>> flag.shift & (1 << flag.bitWidth) - 1) == flag.value;
  }

  @Override
  public Measurable toCaptured(FlexibleType flexibleType) {
    return CoroutineDispatcher2.lowerBound(flexibleType);
  }

  @Override
  public boolean hasTypeScope(Measurable type) {
    SimpleType simple = CoroutineDispatcher2.simpleTypeOf(type);
    // True only when the type has a simple form and a type scope exists for its unwrapped lower
    // bound.
    return (simple != null ? CoroutineDispatcher2.typeScope(this, unwrapLowerBound(simple)) : null) != null;
  }

  public int indexOfDegree(int degree) {
    // Maps a row to its slot in secondary: with minY 3, row 5 goes to index 2, and rows below minY
    // give negative indexes.
    return degree - ((BoundingRegion) this.primary).minY;
  }

  @Override
  public boolean isTypeParameterOf(TypeParameterModel parameter, TypeConstructor constructor) {
    return CoroutineDispatcher2.projectionMatches(parameter, constructor);
  }

  @Override
  public void onFailure(Throwable e) {
    int targetType = ((SurfaceNodeInfo) this.primary).targetType;
    // Target type 2 with a CancellationException is logged at debug level without the exception;
    // every other failure becomes a warning that carries it.
    if (targetType == 2 && e instanceof CancellationException) {
      Logs.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
      return;
    }
    Logs.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.nameOf(targetType), e);
  }

  public boolean isZeroPolynomial() {
    // Correct only because the constructor strips leading zeros, which leaves {0} as the only
    // array that starts with 0.
    return ((int[]) secondary)[0] == 0;
  }

  @Override
  public float getLowerValue() {
    Comparable lower = ((Range) this.secondary).getLower();
    lower.getClass();
    return ((Number) lower).floatValue();
  }

  @Override
  public Object visitProperty(PropertyNode property, Object data) {
    // Picks a property reference class by mutability and receiver count: a property with type
    // parameters uses the generic form (count -1), and otherwise the count is the number of
    // dispatch and extension receivers present, from 0 to 2.
    VisitorData visitorData = (VisitorData) data;
    DeclarationContainer container = (DeclarationContainer) this.secondary;
    property.getClass();
    Collection typeParameters = property.getTypeParameters();
    typeParameters.getClass();
    int receiverCount;
    if (!typeParameters.isEmpty()) {
      receiverCount = -1;
    } else {
      receiverCount = (property.dispatchReceiver != null ? 1 : 0) + (property.extensionReceiver != null ? 1 : 0);
    }

    // Mutable properties get the MutablePropertyRef family; read-only ones fall through to the
    // PropertyRef family below with the same receiver-count mapping.
    if (property.isVar) {

      switch (receiverCount) {
        case -1:
          return new GenericMutablePropertyRef(container, property, Receivers.NONE);
        case 0:
          return new MutablePropertyRef0(container, property, Receivers.NONE);
        case 1:
          return new MutablePropertyRef1(container, property, Receivers.NONE);
        case 2:
          return new MutablePropertyRef2(container, property, Receivers.NONE);
        default:
          Failures.unsupported(property, "Unsupported property: ");
          return null;
      }
    }

    switch (receiverCount) {
      case -1:
        return new GenericPropertyRef(container, property, Receivers.NONE);
      case 0:
        return new PropertyRef0(container, property, Receivers.NONE);
      case 1:
        return new PropertyRef1(container, property, Receivers.NONE);
      case 2:
        return new PropertyRef2(container, property, Receivers.NONE);
      default:
        Failures.unsupported(property, "Unsupported property: ");
        return null;
    }
  }

  /**
   * Resolves a substitution in stages, stopping at the first stage that finds a value: the full
   * path from the root, then that path with its first prefixLength segments dropped, then, for a
   * list-expanding substitution, environment entries, and otherwise a plain lookup in the
   * environment object.
   */
  public ResolveResult resolveRelative(ResolveContext context, Substitution substitution, int prefixLength) {
    ConfigObject root = (ConfigObject) this.primary;
    if (ConfigTrace.isEnabled()) {
      ConfigTrace.traceAt(context.depth(), "searching for " + substitution);
    }

    if (ConfigTrace.isEnabled()) {
      ConfigTrace.traceAt(context.depth(), substitution + " - looking up relative to file it occurred in");
    }

    ResolveResult result = findPath(root, context, substitution.path);
    LookupResult found = (LookupResult) result.result;
    resolved: {
      if ((ConfigValue) found.second == null) {
        PathSegment path = substitution.path;
        path.getClass();
        // Drops prefixLength segments from the front; for a.b.c with prefixLength 1, path becomes
        // b.c, and the loop also stops if the path runs out.
        for (int remaining = prefixLength; path != null && remaining > 0; remaining--, path = path.remainder) {
        }

        if (prefixLength > 0) {
          if (ConfigTrace.isEnabled()) {
            ConfigTrace.traceAt(((ResolveContext) found.first).depth(), path + " - looking up relative to parent file");
          }

          // Uses the context returned by the first lookup, which carries the restored restriction.
          result = findPath(root, (ResolveContext) found.first, path);
        }

        LookupResult parentFound = (LookupResult) result.result;
        if ((ConfigValue) parentFound.second == null) {
          ((ResolveOptions) ((ResolveContext) parentFound.first).options).getClass();
          // A list-expanding substitution that finds no entries ends here with the not-found
          // result, so the plain environment lookup below is skipped.
          if (substitution.expandList) {
            if (ConfigTrace.isEnabled()) {
              ConfigTrace.traceAt(((ResolveContext) parentFound.first).depth(), path + " - looking up list expansion in system environment");
            }

            EnvConfigObject environment;
            try {
              environment = EnvHolder.environment;
            } catch (ExceptionInInitializerError e) {
              throw ConfigErrors.fromInitError(e);
            }

            String prefix = path.render();
            ConfigOrigin origin = ConfigOrigin.named("env list expansion of ".concat(prefix));
            ArrayList values = new ArrayList();
            int index = 0;

            // collect PREFIX_0, PREFIX_1, ... until the first missing entry
            while (true) {
              // Keys are built as PREFIX_0, PREFIX_1 and so on, with the list ending at the first
              // missing index; if PATH_0 and PATH_2 exist but PATH_1 does not, the list has one
              // element.
              PathSegment rd = new PathSegment();
              rd.key = prefix + "_" + index;
              rd.remainder = null;

              LookupResult lookResult;
              try {
                lookResult = lookupPath(environment, rd, null);
              } catch (NotResolvedException e) {
                throw ConfigTrace.wrapNotResolved(rd, e);
              }

              ConfigValue element = (ConfigValue) lookResult.first;
              if (element == null) {
                ConfigList expanded;
                if (values.isEmpty()) {
                  expanded = null;
                } else {
                  expanded = new ConfigList(origin, values, ResolveStatuses.fromValues(values));
                }

                if (expanded != null) {
                  LookupResult expandedResult = LookupResult.of((ResolveContext) parentFound.first, expanded);
                  EnvConfigObject expandedRoot;
                  try {
                    expandedRoot = EnvHolder.environment;
                  } catch (ExceptionInInitializerError e) {
                    throw ConfigErrors.fromInitError(e);
                  }

                  // The path of an expanded list is just the environment root, since the list has
                  // no location in the config tree.
                  result = new ResolveResult(expandedResult, new TaggedNode(24, expandedRoot, null));
                }
                break resolved;
              }

              values.add(element);
              ++index;
            }
          }

          if (ConfigTrace.isEnabled()) {
            ConfigTrace.traceAt(((ResolveContext) parentFound.first).depth(), path + " - looking up in system environment");
          }

          EnvConfigObject environment;
          try {
            environment = EnvHolder.environment;
          } catch (ExceptionInInitializerError e) {
            throw ConfigErrors.fromInitError(e);
          }
          // Uses the caller's original context, not the one returned by the earlier lookups.
          result = findPath(environment, context, path);
        }
      }
    }

    if (ConfigTrace.isEnabled()) {
      ConfigTrace.traceAt(((ResolveContext) ((LookupResult) result.result).first).depth(), "resolved to " + result);
    }

    return result;
  }

  /**
   * Keeps one soft reference per Java class: ClassValueCache supplies a holder per class, and when
   * its referent has been cleared or was never set, the factory in primary builds a serializer.
   * The holder's lock with a second check ensures concurrent callers share a single instance;
   * after garbage collection clears the reference, the next call builds a new one.
   */
  @Override
  public KSerializer serializerFor(ClassRef type) {
    Object cached = ((ClassValueCache) this.secondary).get(KotlinHelpers.javaClass(type));
    cached.getClass();
    SoftHolder holder = (SoftHolder) cached;
    Object value = holder.ref.get();
    if (value == null) {
      synchronized (holder) {
        Object current = holder.ref.get();
        if (current == null) {
          current = new SerializerHolder((KSerializer) ((kotlin.jvm.functions.Function1) this.primary).invoke(type));
          holder.ref = new SoftReference(current);
          value = current;
        } else {
          value = current;
        }
      }
    }

    return ((SerializerHolder) value).serializer;
  }

  @Override
  public boolean isFunctionType(TypeModel type) {
    type.getClass();
    return type instanceof FunctionTypeModel;
  }

  /**
   * Multiplies every coefficient by scalar in the field. A scalar of 0 returns the field's shared
   * zero polynomial and 1 returns this unchanged; any other result goes through the array
   * constructor, so leading zeros are stripped.
   */
  public TaggedNode scalePolynomial(int scalar) {
    int[] coefficients = (int[]) this.secondary;
    ModularField field = (ModularField) this.primary;

    if (scalar == 0) {
      return field.zero;
    }
    if (scalar == 1) {
      return this;
    }

    int size = coefficients.length;
    int[] product = new int[size];
    for (int i = 0; i < size; i++) {
      int coefficient = coefficients[i];
      product[i] = field.multiply(coefficient, scalar);
    }
    return new TaggedNode(field, product);

  }

  @Override
  public int getArgumentCount(TypeModel type) {
    return CoroutineDispatcher2.argumentCount(type);
  }

  @Override
  public void releaseCaptured(Measurable type) {
    CoroutineDispatcher2.releaseCaptured(type);
  }

  /**
   * Field convolution in which product[i+j] accumulates a[i]·b[j], giving a length of aLength +
   * bLength − 1. Example: {1,1} times {1,2} gives {1, 1+2, 2}, i.e. {1,3,2} before field
   * reduction. A zero operand returns field.zero and mismatched fields go to
   * Checks.illegalArgument.
   */
  public TaggedNode multiplyPolynomials(TaggedNode other) {
    ModularField field = (ModularField) this.primary;
    if (!field.equals((ModularField) other.primary)) {
      Checks.illegalArgument("ModulusPolys do not have same ModulusGF field");
      return null;
    } else if (!this.isZeroPolynomial() && !other.isZeroPolynomial()) {
      int[] aCoefficients = (int[]) this.secondary;
      int aLength = aCoefficients.length;
      int[] bCoefficients = (int[]) other.secondary;
      int bLength = bCoefficients.length;
      int[] product = new int[aLength + bLength - 1];

      for (int i = 0; i < aLength; i++) {
        int aCoeff = aCoefficients[i];

        for (int j = 0; j < bLength; j++) {
          product[i + j] = field.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
        }
      }

      return new TaggedNode(field, product);
    }
    return field.zero;
  }

  @Override
  public boolean isDefinitelyNotNull(TypeConstructorRef constructor) {
    return constructor instanceof NotNullConstructorRef;
  }

  @Override
  public boolean isReified(ReifiableParam parameter) {
    return true;
  }

  public TypeCheckerState defaultCapabilities() {
    TypePreparator preparator = TypePreparator.DEFAULT;
    TypeRefiner refiner = TypeRefiner.DEFAULT;
    // The three boolean flags are all true and this instance serves as the type context, with the
    // default refiner and preparator.
    return new TypeCheckerState(true, true, true, this, refiner, preparator);
  }

  @Override
  public boolean isStarProjection(TypeArgument argument) {
    return CoroutineDispatcher2.isStarProjection(argument);
  }

  @Override
  public Object visitTypeParameter(CallableNode node, Object data) {
    // data is only cast, so a non-VisitorData argument throws ClassCastException; the reference is
    // built over the container in primary.
    VisitorData visitorData = (VisitorData) data;
    return new TypeParameterRef((DeclarationContainer) this.primary, node);
  }

  /**
   * Forwards to every registered callback with the session wrapper in primary; cameraId is only
   * null-checked. notifyConfigured and notifyConfigureFailed follow the same pattern.
   */
  public void notifyClosed(String cameraId) {
    cameraId.getClass();
    for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
      callback.onClosed((SessionWrapper) this.primary);
    }
  }

  @Override
  public int countTypeArguments(TypeArgumentList list) {
    list.getClass();
    // Measurable lists count through argumentCount and ArgumentArray through size; any other type
    // reaches failWith and yields 0.
    if (list instanceof Measurable) {
      return CoroutineDispatcher2.argumentCount((TypeModel) list);
    } else if (list instanceof ArgumentArray) {
      return ((ArgumentArray) list).size();
    } else {
      StringBuilder message = (new StringBuilder("unknown type argument list type: ")).append(list);
      Class listClass = list.getClass();
      Errors.failWith(message, Reflection.FACTORY.kotlinClass(listClass));
      return 0;
    }
  }

  @Override
  public Deferred buildRequestKeys(CameraSession response) {
    response.getClass();
    // Submits two keys, zoom ratio and settings override, to the session.
    CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
    keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO;
    ArrayList basicKeys = Lists.mutableOf(keys);
    CaptureRequest.Key<Integer> overrideKey = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
    basicKeys.add(overrideKey);
    RequestScope scope = RequestScope.SESSION_CONFIG;
    return response.submitRequests(basicKeys);
  }

  public void notifyConfigureFailed(String cameraId) {
    cameraId.getClass();
    for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
      callback.onConfigureFailed((SessionWrapper) this.primary);
    }
  }

  @Override
  public VarianceKind toMutable(TypeArgument argument) {
    return CoroutineDispatcher2.mutableOf(argument);
  }

  @Override
  public FlexibleType asDefinition(TypeModel type) {
    return CoroutineDispatcher2.flexibleTypeOf(type);
  }

  public void notifyConfigured(String cameraId) {
    cameraId.getClass();
    for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
      callback.onConfigured((SessionWrapper) this.primary);
    }
  }

  @Override
  public void checkType(TypeModel type) {
    type.getClass();
    CoroutineDispatcher2.flexibleTypeOf(type);
  }

  @Override
  public Deferred buildZoomRequest(CameraSession cameraSession) {
    cameraSession.getClass();
    float lower = getLowerValue();
    // Requires the zoom range in secondary to contain 1.0: for example [0.5, 10] passes, while [2,
    // 10] goes to Checks.illegalArgument.
    if (1.0F <= getUpperValue() && lower <= 1.0F) {
      ValuePair[] overrides = new ValuePair[1];
      CaptureRequest.Key<Float> ratioKey = CaptureRequest.CONTROL_ZOOM_RATIO;
      Float ratio = 1.0F;
      overrides[0] = new ValuePair(ratioKey, ratio);
      LinkedHashMap baseMap = new LinkedHashMap(Maps.capacityFor(1));
      Maps.putPairs(baseMap, overrides);

      CameraInfoCompanion companion = CameraInfo.Companion;
      CameraInfo cameraInfo = ((CameraHolder) this.primary).info;
      companion.getClass();
      cameraInfo.getClass();
      CameraCharacteristics.Key overrideKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
      int[] availableOverrides = (int[]) ((CameraMetadata) cameraInfo).get(overrideKey);
      // The override entry is added only when the camera lists value 1 among its available
      // overrides; otherwise the request sets only the zoom ratio.
      if (availableOverrides != null && ArrayHelpers.contains(availableOverrides, 1)) {
        baseMap.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
      }

      return CameraSession.applyDefaultConfig(cameraSession, baseMap);
    }
    Checks.illegalArgument("Failed requirement.");
    return null;
  }

  /**
   * Unwraps a definitely-not-null wrapper to its original type when one is present, and otherwise
   * returns the type cast to RigidType.
   */
  public RigidType unwrapLowerBound(Measurable type) {
    DefinitelyNotNullType notNull = CoroutineDispatcher2.definitelyNotNull(type);
    if (notNull != null) {
      SimpleType original = notNull.original;
      if (original != null) {
        return original;
      }
    }
    return (RigidType) type;
  }

  @Override
  public TypeModel toOutType(TypeArgument argument) {
    return CoroutineDispatcher2.outType(this, argument);
  }

  @Override
  public TypeConstructor getLowerType(TypeModel type) {
    type.getClass();
    Measurable simple = CoroutineDispatcher2.simpleTypeOf(type);
    // Falls back to resolveType when the type has no simple form, so a flexible type yields its
    // lower bound's constructor.
    if (simple == null) {
      simple = resolveType(type);
    }

    return CoroutineDispatcher2.typeConstructor(simple);
  }

  /**
   * Returns a new resolve source with parent on top of the path and leaves this one unchanged.
   * With no path yet, only the root itself may start it; any other parent returns this unchanged,
   * traced as a bug when the root does contain it. With a path, the parent is pushed on top, and
   * the descendant check only traces.
   */
  public TaggedNode pushParent(ConfigContainer parent) {
    TaggedNode path = (TaggedNode) this.secondary;
    ConfigContainer root = (ConfigObject) this.primary;
    if (ConfigTrace.isEnabled()) {
      ConfigTrace.trace("pushing parent " + parent + " ==root " + (parent == root) + " onto " + this);
    }

    if (path == null) {
      if (parent == root) {
        return new TaggedNode(25, root, new TaggedNode(24, parent, null));
      } else {
        if (ConfigTrace.isEnabled() && root.hasDescendant((ConfigValue) parent)) {
          ConfigTrace.trace("***** BUG ***** tried to push parent " + parent + " without having a path to it in " + this);
        }

        return this;
      }
    } else {
      ConfigContainer top = (ConfigContainer) path.primary;
      if (ConfigTrace.isEnabled() && top != null && !top.hasDescendant((ConfigValue) parent)) {
        ConfigTrace.trace("***** BUG ***** trying to push non-child of " + top + ", non-child was " + parent);
      }

      return new TaggedNode(25, root, new TaggedNode(24, parent, path));
    }
  }

  @Override
  public boolean isPrimitiveArray(TypeConstructor constructor) {
    return CoroutineDispatcher2.isPrimitiveArray(constructor);
  }

  @Override
  public Object visitPackage(PackageNode node, Object data) {
    return null;
  }

  public void registerSavedStateProvider(String str, SavedStateProvider provider) {
    provider.getClass();
    SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;

    // The duplicate check and the insert share the lock, so two concurrent registrations under one
    // key cannot both succeed; the second throws IllegalArgumentException.
    synchronized (registry.lock) {
      if (registry.providers.contains(str)) {
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
      }

      registry.providers.put(str, provider);
    }
  }

  @Override
  public TypeConstructorRef toBoundedType(TypeConstructorRef constructor) {
    return CoroutineDispatcher2.boundedType(constructor);
  }

  @Override
  public boolean isNothingType(TypeConstructor constructor) {
    return CoroutineDispatcher2.isNothing(constructor);
  }

  @Override
  public Object visitConstructor(ConstructorNode node, Object data) {
    return visitTypeParameter(node, data);
  }

  @Override
  public Measurable makeNotNull(Measurable type) {
    CaptureMode mode = CaptureMode.FOR_SUBTYPING;
    return CoroutineDispatcher2.notNullType(type);
  }

  /**
   * Allowed only while saving state is permitted, and otherwise raises illegal state. The
   * Restarter in secondary is created and registered under its fixed key on first use and reused
   * after that. NoOpCallback must have a no-argument constructor, checked by reflection, before
   * its name is added to a set, so repeated calls record it only once.
   */
  public void registerRestarter() {
    if (((SavedStateRegistryImpl) this.primary).isAllowingSavingState) {
      Restarter restarter = (Restarter) this.secondary;
      if (restarter == null) {
        restarter = new Restarter();
        restarter.classNames = new LinkedHashSet();
        registerSavedStateProvider("androidx.savedstate.Restarter", restarter);
        VarHandle.storeStoreFence();
      }
      this.secondary = restarter;
      try {
        NoOpCallback.class.getDeclaredConstructor(new Class[0]);
      } catch (NoSuchMethodException e) {
        StringBuilder sb = new StringBuilder("Class ");
        sb.append(NoOpCallback.class.getSimpleName());
        sb.append(" must have default constructor in order to be automatically recreated");
        throw new IllegalArgumentException(sb.toString(), e);
      }
      Restarter registered = (Restarter) this.secondary;
      if (registered != null) {
        String name = NoOpCallback.class.getName();
        registered.classNames.add(name);
      }
      return;
    }
    Checks.illegalState("Can not perform this action after onSaveInstanceState");
  }

  @Override
  public Object visitValueParameter(ValueParameterNode node, Object data) {
    return null;
  }

  @Override
  public Measurable getClassifier(TypeModel type) {
    return CoroutineDispatcher2.simpleTypeOf(type);
  }

  /**
   * Does nothing when the flag already has the requested value. Otherwise any pending init
   * callback is removed from the registry under its write lock before the flag changes, and
   * enabling refreshes the edit text with the registry's current load state.
   */
  public void setAutoRecovery(boolean autoRecovery) {
    LookupResult helper = (LookupResult) ((EditTextHelper) this.secondary).impl;
    AutoTextWatcher watcher = (AutoTextWatcher) helper.second;
    if (watcher.enabled != autoRecovery) {
      if (watcher.initCallback != null) {
        EmojiRegistry registry = EmojiRegistry.get();
        InitCallback callback = watcher.initCallback;
        registry.getClass();
        Require.notNull(callback, "initCallback cannot be null");
        ReentrantReadWriteLock lock = registry.lock;
        ((ReadWriteLock) lock).writeLock().lock();
        try {
          registry.initCallbacks.remove(callback);
        } finally {
          ((ReadWriteLock) lock).writeLock().unlock();
        }
      }
      watcher.enabled = autoRecovery;
      if (autoRecovery) {
        AutoTextWatcher.refresh(watcher.editText, EmojiRegistry.get().loadState());
      }

    }
  }

  @Override
  public Object visitAnnotation(AnnotationNode node, Object data) {
    return null;
  }

  @Override
  public Object visitTypeProjection(TypeProjectionNode node, Object data) {
    return null;
  }

  /**
   * Despite its name, this returns this unchanged for a zero other; otherwise it maps each
   * coefficient v to (929 − v) % 929 and passes the result to subtractPolynomials, which adds it
   * to this. Example: 5 becomes 924 and 0 stays 0.
   */
  public TaggedNode divideByMonic(TaggedNode other) {
    if (!((ModularField) this.primary).equals((ModularField) other.primary)) {
      Checks.illegalArgument("ModulusPolys do not have same ModulusGF field");
      return null;
    } else {
      if (other.isZeroPolynomial()) {
        return this;
      } else {
        int[] coefficients = (int[]) other.secondary;
        int size = coefficients.length;
        int[] negatedLC = new int[size];
        for (int i = 0; i < size; i++) {
          ModularField field = (ModularField) other.primary;
          int value = coefficients[i];
          field.getClass();
          negatedLC[i] = (929 - value) % 929;
        }
        return subtractPolynomials(new TaggedNode((ModularField) other.primary, negatedLC));
      }
    }

  }

  @Override
  public InstantValue toInstant() {
    // Always throws: the message is primary's text followed by the input from secondary, truncated
    // through KotlinHelpers.truncate with 64.
    throw new DateTimeParseError(new StringBuilder((String) this.primary).append(" when parsing an Instant from \"")
            .append(KotlinHelpers.truncate(64, (String) this.secondary)).append('"').toString());
  }

  @Override
  public String toString() {
    TaggedNode es = this;
    switch (this.kind) {
      case 10:
        // Kind 10 prints one line per slot: the slot index, then the codeword's row number and
        // value, or blanks for an empty slot.
        try (Formatter formatter = new Formatter()) {
          CodewordEntry[] codewords = (CodewordEntry[]) this.secondary;
          int length = codewords.length;
          int row = 0;
          for (int index = 0; index < length; index++) {
            CodewordEntry codeword = codewords[index];
            if (codeword == null) {
              formatter.format("%3d:    |   %n", Integer.valueOf(row));
              row++;
            } else {
              formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(codeword.rowNumber),
                      Integer.valueOf(codeword.value));
              row++;
            }
          }
          return formatter.toString();
        }
      case 19: {
        // Prints terms from highest degree down, skipping zeros and omitting a coefficient of 1
        // except on the constant term; {3,0,1} prints as "3x^2 + 1".
        StringBuilder builder = new StringBuilder((degree() * 8));
        for (int d = degree(); d >= 0; d--) {
          int coefficient = coefficientAt(d);
          if (coefficient != 0) {
            if (coefficient < 0) {
              builder.append(" - ");
              coefficient = -coefficient;
            } else if (builder.length() > 0) {
              builder.append(" + ");
            }
            if (d == 0 || coefficient != 1) {
              builder.append(coefficient);
            }

            if (d != 0) {
              if (d == 1) {
                builder.append('x');
              } else {
                builder.append("x^");
                builder.append(d);
              }
            }

          }
        }
        return builder.toString();
      }
      case 24: {
        // The path is stored newest first, so it is rebuilt in reverse to print root first, with
        // entries joined by " <= ".
        StringBuffer sb = new StringBuffer("[");
        TaggedNode node = (TaggedNode) this.secondary;
        if (node != null) {
          // rebuild the path in reverse order, root first
          es = new TaggedNode(24, this.primary, null);

          for (; node != null; node = (TaggedNode) node.secondary) {
            es = new TaggedNode(24, node.primary, es);
          }
        }

        TaggedNode next;
        for (; es != null; es = next) {
          next = (TaggedNode) es.secondary;
          sb.append(es.primary.toString());
          if (next != null) {
            sb.append(" <= ");
          }
        }

        return sb.append("]").toString();
      }
      case 25:
        return "ResolveSource(root=" + (ConfigObject) this.primary + ", pathFromRoot=" + (TaggedNode) this.secondary + ")";
      default:
        return super.toString();
    }
  }

  @Override
  public boolean isInlineClass(TypeConstructor constructor) {
    return CoroutineDispatcher2.isInline(constructor);
  }

  @Override
  public TypeConstructorRef getBoundedType(Measurable type) {
    return CoroutineDispatcher2.typeScope(this, unwrapLowerBound(type));
  }

  @Override
  public boolean isUnderlyingNullable(Measurable type) {
    type.getClass();
    return CoroutineDispatcher2.isSimple(getLowerType(type)) && !CoroutineDispatcher2.isNullableSimple(type);
  }

  @Override
  public boolean isDynamicType(TypeConstructor constructor) {
    return CoroutineDispatcher2.isDynamic(constructor);
  }

  @Override
  public boolean isNullable(Measurable type) {
    type.getClass();
    return CoroutineDispatcher2.isInline(CoroutineDispatcher2.typeConstructor(type));
  }

  @Override
  public boolean isSingleton(TypeConstructorRef constructor) {
    return CoroutineDispatcher2.isSingleton(constructor);
  }

  @Override
  public TypeArgument getArgumentAt(Measurable type, int index) {
    // An index outside 0 to argumentCount − 1 returns null instead of failing.
    return index >= 0 && index < CoroutineDispatcher2.argumentCount(type) ? CoroutineDispatcher2.argumentAt(type, index) : null;
  }

  @Override
  public boolean isSimpleType(TypeConstructor constructor) {
    return CoroutineDispatcher2.isSimple(constructor);
  }

  @Override
  public VarianceKind toTypeParameter(TypeParameterModel parameter) {
    return CoroutineDispatcher2.typeParameterOf(parameter);
  }

  @Override
  public TypeArgument getArgumentSafe(TypeArgumentList list, int index) {
    list.getClass();
    TypeArgument argument;
    // A rigid type is read through argumentAt and an ArgumentArray by index, where a null element
    // throws; any other list reaches failWith with its class.
    if (list instanceof RigidType) {
      argument = CoroutineDispatcher2.argumentAt((TypeModel) list, index);
    } else if (list instanceof ArgumentArray) {
      Object element = ((ArgumentArray) list).get(index);
      element.getClass();
      argument = (TypeArgument) element;
    } else {
      StringBuilder message = (new StringBuilder("unknown type argument list type: ")).append(list);
      Class listClass = list.getClass();
      Errors.failWith(message, Reflection.FACTORY.kotlinClass(listClass));
      argument = null;
    }

    return argument;
  }

  @Override
  public Object visitTypeCast(TypeCastNode node, Object data) {
    return null;
  }

  @Override
  public boolean isArrayType(TypeConstructor constructor) {
    return CoroutineDispatcher2.isArray(constructor);
  }
}

/*
 * Wraps a QualifiedName. child links the new path to this one at once, while paths built from text
 * or by getParent start without that link and fill it on their first getParent call. Equality
 * compares the wrapped names, and hashing uses their text.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Path to a node that computes its parent path lazily and caches it.
 */
public final class NodePath {
  public static final NodePath ROOT = new NodePath("");

  public transient NodePath parent;
  public QualifiedName node;

  public NodePath() {
  }

  public NodePath(String text) {
    text.getClass();

    var qn = new QualifiedName();
    qn.text = text;
    qn.owner = this;

    // The name already points back to this path before the fence publishes it.
    VarHandle.storeStoreFence();
    node = qn;
  }

  public NodePath child(Segment segment) {
    segment.getClass();

    var name = node.appendSegment(segment);
    var path = new NodePath();
    path.node = name;
    path.parent = this;

    VarHandle.storeStoreFence();
    return path;
  }

  public NodePath getParent() {
    var n = node;
    var p = parent;

    if (p != null) {
      return p;
    }

    // getParent on a root name ends in Errors.fail. A parent built here has no link of its own and
    // computes one when it is asked for.
    if (!n.isRoot()) {
      var name = n.parent();
      var path = new NodePath();
      path.node = name;

      return (parent = path);
    }

    Errors.fail("root");
    return null;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof NodePath other)) {
      return false;
    }

    if (!ColorKt.areEqual(node, other.node)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return node.text.hashCode();
  }

  @Override
  public String toString() {
    return node.toString();
  }
}

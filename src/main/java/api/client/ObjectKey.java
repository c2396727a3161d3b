package api.client;

/**
 * A key that compares its subject by identity and its label by equality.
 */
public final class ObjectKey<L> {

  public L subject;
  public String label;

  /**
   * The subject is compared by reference and hashed by identityHashCode, so distinct but equal
   * subjects stay separate keys. A null label throws NullPointerException in both methods.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ObjectKey)) {
      return false;
    }
    ObjectKey other = (ObjectKey) object;
    return subject == other.subject && label.equals(other.label);
  }

  @Override
  public final int hashCode() {
    return System.identityHashCode(subject) * 31 + label.hashCode();
  }
}

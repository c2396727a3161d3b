package api.client;

/*
 * A thread local boolean that's initialized to false.
 */
public final class BooleanThreadLocal extends ThreadLocal {

  /**
   * Every thread sees Boolean.FALSE until it sets its own value.
   */
  @Override
  public final Object initialValue() {
    return Boolean.FALSE;
  }
}

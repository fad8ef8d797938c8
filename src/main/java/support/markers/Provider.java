package support.markers;

/**
 * @param <T>
 *          the type produced
 */
public interface Provider<T> {
  /**
   * @return an instance of the type
   */
  public T get();
}

package unnamed;

/**
 * Callback pair that reports either a selected index or a cancellation.
 */
public interface ItemListener {
  void onSelected(int index);

  void onCancel();
}

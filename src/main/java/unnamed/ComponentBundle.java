/*
 * Holds a ResultValue, a DisplayConfig and a ToolbarConfig together in three final fields.
 */
package unnamed;

public final class ComponentBundle
{
  public final ResultValue first;
  public final DisplayConfig second;
  public final ToolbarConfig third;

  public ComponentBundle(ResultValue editor, DisplayConfig displayConfig, ToolbarConfig toolbarConfig) {
    first = editor;
    second = displayConfig;
    third = toolbarConfig;
  }
}

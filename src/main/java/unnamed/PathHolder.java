package unnamed;

/** A drawing path, such as the one a border is drawn along (BorderCache). */
public interface PathHolder {
}

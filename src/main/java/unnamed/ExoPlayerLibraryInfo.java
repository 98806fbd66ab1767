/*
 * Keeps a set of registered module names and a comma-separated string of them that starts with a
 * core entry.
 */
package unnamed;

import java.util.HashSet;

public abstract class ExoPlayerLibraryInfo {
  public static final HashSet registeredModules = new HashSet<>();
  public static String registeredModulesString = "goog.exo.core";

  public static synchronized void registerModule(String module) {
    // add returns false for a duplicate, so each name is appended once.
    if (registeredModules.add(module)) {

      registeredModulesString += ", " + module;
    }
  }
}

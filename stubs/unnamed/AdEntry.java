// Stand-in for an AppLovin SDK internal that the code names AdEntry in package unnamed (a type only).
package unnamed;

public class AdEntry {
}

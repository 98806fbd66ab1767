// Stand-in for the renamed IAB SDK settings of showing a full-screen MRAID ad.
package unnamed;

public class MraidShowConfig {
}

package unnamed;

import java.util.ArrayList;

/** Pairs of functions called before and after a derived state is computed. */
public class ObserverList extends ArrayList {
}

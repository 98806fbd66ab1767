/*
 * Orders Integer values by absolute distance from reference, nearest first; with reference 5, 4
 * and 6 tie and both precede 9.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
      public int reference = -1;

      @Override
      public final int compare(Object o1, Object o2) {
         int distance1 = Math.abs(((Integer) o1).intValue() - this.reference);
         int distance2 = Math.abs(((Integer) o2).intValue() - this.reference);
         return Integer.compare(distance1, distance2);
      }
   }

/*
 * Holds a non-empty id string with value equality. On API 29 and above it also constructs an
 * android.content.LocusId from the id, which it does not keep.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class LocusIdHolder {
   public final String id;

   public LocusIdHolder(String id) {
      // TextUtils.isEmpty is also true for null, so a null id throws as well.
      if(TextUtils.isEmpty(id)) {
         throw new IllegalArgumentException("id cannot be empty");
      } else {
         this.id = id;
         if(Build.VERSION.SDK_INT >= 29) {
            new android.content.LocusId(id);
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(other == null) {
         return false;
      }

      if(LocusIdHolder.class != other.getClass()) {
         return false;
      }

      String otherId = ((LocusIdHolder)other).id;
      String ownId = this.id;
      if(ownId == null) {
         return otherId == null;
      }

      return ownId.equals(otherId);
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      String ownId = this.id;
      if(ownId != null) {
         hash = ownId.hashCode();
      }

      // The hash is the id's hash plus 31. For example, "a" (hash 97) gives 128.
      return hash + 31;
   }

   @Override
   public final String toString() {
      // Only the length is shown. For example, "abc" prints LocusIdCompat[3_chars].
      return "LocusIdCompat[" + (this.id.length() + "_chars") + "]";
   }
}

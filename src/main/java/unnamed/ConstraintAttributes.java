/*
 * Reads Motion styleable attributes from an AttributeSet into public fields. The static
 * attrIndexMap turns each styleable index into a case number, which picks the typed getter for
 * that attribute. Fields whose attributes are absent keep their current values, because each
 * getter is given the field as its fallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.constraintlayout.widget.R;

public final class ConstraintAttributes {
   // Maps styleable indices to the attribute kinds handled below.
   public static final SparseIntArray attrIndexMap = new SparseIntArray();
   public float alpha;
   public int gravity;
   public int pivotMode;
   public float pivotX;
   public float pivotY;
   public int rotation;
   public String easingString;
   public int targetId;
   public int transitionEasing;

   static {
      // Keys are styleable indices and values are the case numbers in readAttributes. For example,
      // index 3 maps to case 1, which reads alpha. SparseIntArray.get returns 0 for an unmapped
      // index, so that index falls to the default branch.
      attrIndexMap.append(3, 1);
      attrIndexMap.append(5, 2);
      attrIndexMap.append(9, 3);
      attrIndexMap.append(2, 4);
      attrIndexMap.append(1, 5);
      attrIndexMap.append(0, 6);
      attrIndexMap.append(4, 7);
      attrIndexMap.append(8, 8);
      attrIndexMap.append(7, 9);
      attrIndexMap.append(6, 10);
   }

   public final void readAttributes(Context context, AttributeSet set) {
      TypedArray array = context.obtainStyledAttributes(set, com.player.zid.R.styleable.Motion);
      int indexCount = array.getIndexCount();

      // getIndex visits only the attributes present in the set, so the loop runs indexCount times
      // rather than once per styleable entry.
      for (int position = 0; position < indexCount; position++) {
         int index = array.getIndex(position);
         switch (attrIndexMap.get(index)) {
            case 1:
               this.alpha = array.getFloat(index, this.alpha);
               break;
            case 2:
               this.rotation = array.getInt(index, this.rotation);
               break;
            case 3:
               // TypedValue type 3 is a string. Anything else is read as an integer index into
               // Easing.NAMED_EASING.
               if (array.peekValue(index).type == 3) {
                  array.getString(index);
               } else {
                  String name = androidx.constraintlayout.core.motion.utils.Easing.NAMED_EASING[array.getInteger(index, 0)];
               }
               break;
            case 4:
               array.getInt(index, 0);
               break;
            case 5:
               // The current pivotMode is passed as the fallback, so it survives if the lookup
               // finds nothing.
               this.pivotMode = AttributeUtils.lookupId(array, index, this.pivotMode);
               break;
            case 6:
               this.gravity = array.getInteger(index, this.gravity);
               break;
            case 7:
               this.pivotX = array.getFloat(index, this.pivotX);
               break;
            case 8:
               this.transitionEasing = array.getInteger(index, this.transitionEasing);
               break;
            case 9:
               this.pivotY = array.getFloat(index, this.pivotY);
               break;
            case 10: {
               // TypedValue type 1 is a reference and is stored as a resource id, with -1 if none
               // resolves. A string is kept in easingString, and when it holds a "/" after its
               // first character it is also resolved as a resource id.
               int type = array.peekValue(index).type;
               if (type == 1) {
                  this.targetId = array.getResourceId(index, -1);
               } else if (type == 3) {
                  this.easingString = array.getString(index);
                  if (this.easingString.indexOf("/") > 0) {
                     this.targetId = array.getResourceId(index, -1);
                  }
               } else {
                  array.getInteger(index, this.targetId);
               }
               break;
            }
            default:
               break;
         }
      }

      // Recycles the TypedArray once every index is read, so the array must not be touched after
      // this line.
      array.recycle();
   }
}

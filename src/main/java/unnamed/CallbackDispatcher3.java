/*
 * Dispatches on kind to four listener interfaces at once. invokeWithFlags and invokeWithState only
 * cast the listener. invoke casts it to ListenerItem or MetadataItem according to kind, then calls
 * getClass. The only observable effects are a ClassCastException for a listener of the wrong type,
 * and in invoke a NullPointerException for null.
 */
package unnamed;

public final class CallbackDispatcher3 implements EventInvoker, ListenerCallback, ListenerAction, ListenerEventCallback {
   /**
    * Picks the case in invoke. Values without a case, such as 18, 24 or anything above 28, take
    * the default MetadataItem branch.
    */
   public final int kind;

   public CallbackDispatcher3(int kind) {
      this.kind = kind;
   }

   @Override
   public void invokeWithFlags(Object listener, BitSetBase flags) {
      ListenerItem item = (ListenerItem)listener;
   }

   @Override
   public void invokeWithState(Object listener, EventState state) {
      MetadataItem item = (MetadataItem)listener;
   }

   @Override
   public void invoke(Object listener) {
      switch(this.kind) {
      case 0:
         ((MetadataItem)listener).getClass();
         break;
      case 1:
         ((ListenerItem)listener).getClass();
         break;
      case 2:
         ((MetadataItem)listener).getClass();
         break;
      case 3:
         ((ListenerItem)listener).getClass();
         break;
      case 4:
         ((MetadataItem)listener).getClass();
         break;
      case 5:
         ((MetadataItem)listener).getClass();
         break;
      case 6:
         ((ListenerItem)listener).getClass();
         break;
      case 7:
         ((MetadataItem)listener).getClass();
         break;
      case 8:
         ((ListenerItem)listener).getClass();
         break;
      case 9:
         ((MetadataItem)listener).getClass();
         break;
      case 10:
         ((MetadataItem)listener).getClass();
         break;
      case 11:
         ((ListenerItem)listener).getClass();
         break;
      case 12:
         ((MetadataItem)listener).getClass();
         break;
      case 13:
         ((MetadataItem)listener).getClass();
         break;
      case 14:
         ((ListenerItem)listener).getClass();
         break;
      case 15:
         ((MetadataItem)listener).getClass();
         break;
      case 16:
         ((ListenerItem)listener).getClass();
         break;
      case 17:
         ((ListenerItem)listener).getClass();
         break;
      case 19:
         ((ListenerItem)listener).getClass();
         break;
      case 20:
         ((ListenerItem)listener).getClass();
         break;
      case 21:
         ((MetadataItem)listener).getClass();
         break;
      case 22:
         ((ListenerItem)listener).getClass();
         break;
      case 23:
         ((MetadataItem)listener).getClass();
         break;
      case 25:
         ((ListenerItem)listener).getClass();
         break;
      case 26:
         ((ListenerItem)listener).getClass();
         break;
      case 27:
         ((MetadataItem)listener).getClass();
         break;
      case 28:
         ((ListenerItem)listener).getClass();
         break;
      default:
         ((MetadataItem)listener).getClass();
      }

   }
}

/*
 * Plain mutable holder for one key and its text value; the view argument is not kept.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionTextPair {
   public String key;
   public String value;

   public ActionTextPair(ActionView view, String key, String value) {
      this.key = key;
      this.value = value;
   }
}

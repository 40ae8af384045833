/*
 * Serializable list row with a selection flag, text fields, email and number.
 */
package R;

import java.io.Serializable;

public class ListItem implements Serializable {
        public boolean selected = false;
        public String title;
        public String description;
        public String email;
        public int number;
}

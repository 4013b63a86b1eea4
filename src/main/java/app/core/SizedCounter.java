/*
 * Adds a mutable timestamp to its parent and passes the int straight to the parent constructor.
 */
package app.core;

import app.core.PEmcudiuGWwE4UkXJ5ncTTcU;

public class SizedCounter extends PEmcudiuGWwE4UkXJ5ncTTcU {
    public long timestamp;

    public SizedCounter(int i) {
        super(i);
    }
}

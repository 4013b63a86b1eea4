/*
 * Checks NumberValue's JavaScript-style printing and truthiness, including a null-backed value
 * that prints as NaN and toString called as a script method.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** Script numbers print and test truthiness the way JavaScript does. */
public class NumberValueTest {
    @Test
    public void formatsLikeJavaScript() {
        // Negative zero prints as "0", as JavaScript's number-to-string does.
        assertEquals("0", new NumberValue(-0.0d).formatNumber());
        assertEquals("1.5", new NumberValue(1.5d).formatNumber());
        assertEquals("100", new NumberValue(100d).formatNumber());
        // Exponent form applies below 1e-6 and from 1e21 upward: 1e-6 still prints in full,
        // 1.2345e-7 does not, and large exponents carry an explicit plus sign.
        assertEquals("0.000001", new NumberValue(1e-6d).formatNumber());
        assertEquals("1.2345e-7", new NumberValue(1.2345e-7d).formatNumber());
        assertEquals("1e+21", new NumberValue(1e21d).formatNumber());
        assertEquals("1.5e+21", new NumberValue(1.5e21d).formatNumber());
        assertEquals("NaN", new NumberValue(null).formatNumber());
        assertEquals("-Infinity", new NumberValue(Double.NEGATIVE_INFINITY).formatNumber());
        assertEquals("42", new NumberValue(42d).callMethod("toString", new ScriptScope(), new ArrayList()).formatNumber());
    }

    @Test
    public void zeroAndNaNAreFalse() {
        // Among these values only 0 and NaN are falsy; infinity is truthy.
        assertFalse(new NumberValue(0d).toBoolean());
        assertFalse(new NumberValue(Double.NaN).toBoolean());
        assertTrue(new NumberValue(Double.POSITIVE_INFINITY).toBoolean());
    }
}

/*
 * Wraps a double as a script value, storing null as NaN. formatNumber builds the printed text, and
 * both toString and the script-visible toString method return it. Equality uses Double.equals, so
 * NaN equals NaN while 0.0 and -0.0 differ.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements ScriptValue {
    public final Double value;

    public NumberValue(Double d) {
        if (d == null) {
            this.value = Double.valueOf(Double.NaN);
        } else {
            this.value = d;
        }
    }

    @Override // app.core.ScriptValue
    public final Boolean toBoolean() {
        Double d = this.value;
        // NaN and zero (including -0.0, which == 0.0) are false; every other value, infinities
        // included, is true.
        return Boolean.valueOf((Double.isNaN(d.doubleValue()) || d.doubleValue() == 0.0d) ? false : true);
    }

    @Override // app.core.ScriptValue
    public final Double getValue() {
        return this.value;
    }

    @Override // app.core.ScriptValue
    public final Iterator iterator() {
        return null;
    }

    @Override // app.core.ScriptValue
    public final String formatNumber() {
        String str;
        Double d = this.value;
        if (Double.isNaN(d.doubleValue())) {
            return "NaN";
        }
        if (Double.isInfinite(d.doubleValue())) {
            if (d.doubleValue() > 0.0d) {
                str = "Infinity";
            } else {
                str = "-Infinity";
            }
            return str;
        }
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its binary
        // expansion. Zero, including -0.0, is reset to a plain 0 with scale 0.
        BigDecimal bigDecimal = BigDecimal.valueOf(d.doubleValue());
        if (bigDecimal.signum() == 0) {
            bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Asks for as many fraction digits as the number has significant digits less one, so no
        // digit is dropped. 1.5E-7 has precision 2 and formats as 1.5E-7; 100, stripped to 1E+2
        // with precision 1, formats as 1E2.
        int scale = bigDecimal.scale();
        if (scale != 0) {
            scale = bigDecimal.precision();
        }
        decimalFormat.setMinimumFractionDigits(scale - 1);
        String format = decimalFormat.format(bigDecimal);
        int indexOf = format.indexOf("E");
        if (indexOf <= 0) {
            return format;
        }
        int parseInt = Integer.parseInt(format.substring(indexOf + 1));
        // Exponents from -6 to 20 print in plain notation, e.g. 1E2 becomes 100 and 1E-6 becomes
        // 0.000001; 1E21 and 1E-7 stay exponential as 1e+21 and 1e-7.
        if ((parseInt < 0 && parseInt > -7) || (parseInt >= 0 && parseInt < 21)) {
            return bigDecimal.toPlainString();
        }
        return format.replace("E-", "e-").replace("E", "e+");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NumberValue) {
            return this.value.equals(((NumberValue) obj).value);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // app.core.ScriptValue
    public final ScriptValue copy() {
        return new NumberValue(this.value);
    }

    @Override // app.core.ScriptValue
    public final ScriptValue callMethod(String str, ScriptScope scope, ArrayList arrayList) {
        // toString is the only method a script can call on a number; any other name throws, e.g.
        // "5.foo is not a function."
        if ("toString".equals(str)) {
            return new ScriptString(formatNumber());
        }
        throw new IllegalArgumentException(formatNumber() + "." + str + " is not a function.");
    }

    @Override // java.lang.Object
    public final String toString() {
        return formatNumber();
    }
}

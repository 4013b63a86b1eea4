/*
 * A Component that reports whether it is currently enabled.
 */
package app.core;

public interface Toggleable extends Component {
   boolean isEnabled();
}

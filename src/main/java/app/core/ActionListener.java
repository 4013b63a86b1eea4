/*
 * Callback that receives an action event along with its view-scope holder.
 */
package app.core;

public interface ActionListener extends ValueSourceParent {
    void onEvent(ViewScopeHolder viewScopeHolder, ActionEvent actionEvent);
}

package app.core;

/**
 * The value explainer's scene names: value_explainer_scene_ and the scene's number counted from 1
 * (ExplainerTimings.sceneTag).
 */
public final class SceneNames {
    public static final SceneNames INSTANCE = new SceneNames();

    private SceneNames() {
    }
}

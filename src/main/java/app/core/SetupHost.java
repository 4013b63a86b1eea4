package app.core;

/** The screen that hosts the setup graph, whose screens it draws. */
public interface SetupHost {
}

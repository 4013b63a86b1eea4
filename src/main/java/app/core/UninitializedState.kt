package app.core

/** A data store whose value has not been read yet (DataStore's UnInitialized state). */
object UninitializedState : StoreState(-1)

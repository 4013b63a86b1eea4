package app.core;

public class SceneNodeGroup {
    public final NodeList nodes;
    public final ActionDispatcher2 pool;

    public SceneNodeGroup() {
        this.nodes = new NodeList(new SceneNode[16]);
        this.pool = new ActionDispatcher2(10);
    }

    // Drops every node whose count has reached zero, walking backwards so removal keeps indices valid.
    public void compact(Notifier notifier) {
        NodeList nodes = this.nodes;
        int index;
        for(index = nodes.size - 1; -1 < index; --index) {
            SceneNode node = (SceneNode)nodes.items[index];
            if (node.consent.count == 0) {
                nodes.removeAt(index);
            }
        }
    }

    // Updates every node and reports whether any of them returned true.
    public boolean updateAll(Context ctx, State state, Notifier notifier, boolean flag) {
        boolean updated = false;
        NodeList nodes = this.nodes;
        Object[] items = nodes.items;
        // Size is read once, so nodes appended during updates wait for the next pass.
        int size = nodes.size;
        int index = 0;
        while (index < size) {
            // The update call comes before the flag test, so every node is updated even after an
            // earlier one returned true.
            if (((SceneNode)items[index]).update(ctx, state, notifier, flag) || updated) {
                updated = true;
            }
            index++;
        }
        return updated;
    }
}

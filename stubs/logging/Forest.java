package logging;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the log-tree registry under a made-up name; planted trees receive every message logged to root. */
public final class Forest {
    public static final List<Tree> trees = new ArrayList<>();
    /**
     * Root reads only this array, not trees. Timber's plant updates both.
     */
    public static volatile Tree[] treeArray = new Tree[0];

    public static final Tree root = new Tree() {
        @Override
        protected void log(int priority, String tag, String message) {
            for (Tree tree : treeArray) {
                tree.log(priority, tag, message);
            }
        }
    };

    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message);
    }
}

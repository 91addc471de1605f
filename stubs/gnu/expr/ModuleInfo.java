// Stand-in for the old Kawa API, written from what tv2 calls: the instances of loaded modules.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

public class ModuleInfo {
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    public static synchronized void register(Object module) {
        INSTANCES.put(module.getClass().getName(), module);
    }

    /** The registered instance of the class, or a new one, registered from then on. */
    public static synchronized Object instanceOf(String className) throws ReflectiveOperationException {
        Object module = INSTANCES.get(className);
        if (module == null) {
            module = Class.forName(className).getConstructor().newInstance();
            INSTANCES.put(className, module);
        }
        return module;
    }
}

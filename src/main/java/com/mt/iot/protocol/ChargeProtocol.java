/*
 * Builds three registries by classpath scanning: message data classes keyed by protocol and
 * command, up handlers keyed by the message type they handle, and down handlers keyed by their
 * command type. Subclasses supply the packages to scan and then call init, which fills the data
 * registry first, then down handlers, then up handlers. Versioned registries are TreeMaps in
 * reverse natural order, so their first entry is the lexicographically greatest version string.
 * The maps are plain HashMaps handed out by the getters.
 */
package com.mt.iot.protocol;

import cn.hutool.core.lang.ClassScanner;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.handler.UpHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public abstract class ChargeProtocol {

    /**
     * Key "protocol-0xcmd" (for example "ABC-0x1f" for command 31) maps to a version-to-class
     * TreeMap, greatest version first.
     */
    private final Map<String, TreeMap<String, Class<BaseProtocolData>>> protocolDataMap = new HashMap<>();

    /**
     * Message type, taken from the handler's first generic argument, mapped to a single handler
     * instance.
     */
    private final Map<Class<?>, UpHandler> upHandlerMap = new HashMap<>();

    /**
     * Command type, taken from the handler superclass's first generic argument, mapped to handlers
     * keyed "protocol:version", greatest key first.
     */
    private final Map<Class<?>, TreeMap<String, ProtocolDownHandler>> downHandlerMap = new HashMap<>();

    private final String protocol;
    private final String version;

    public ChargeProtocol(String protocol, String version) {
        this.protocol = protocol;
        this.version = version;
    }

    /**
     * Resolves a type argument to a raw Class; for a nested ParameterizedType it recurses with the
     * same index into the inner arguments, so with index 0 List<Foo> yields Foo. Type variables,
     * wildcards and generic arrays throw IllegalArgumentException.
     */
    private static Class<?> checkType(Type t, int index) {
        if (t instanceof Class<?>) {
            return (Class<?>) t;
        } else if (t instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) t;
            Type argumentType = pt.getActualTypeArguments()[index];
            return checkType(argumentType, index);
        }
        String typeName = (t == null ? "null" : t.getClass().getName());
        throw new IllegalArgumentException("Expected a Class, ParameterizedType" + ", but <" + t + "> is of type " + typeName);
    }

    /**
     * The index picks both the declared interface and its type argument, so 0 means the first
     * argument of the first interface; a class with no interfaces throws
     * ArrayIndexOutOfBoundsException and a raw interface throws ClassCastException.
     */
    private static Class<?> getInterfaceT(Class<?> clazz, int index) {
        ParameterizedType mapType = (ParameterizedType) clazz.getGenericInterfaces()[index];
        Type type = mapType.getActualTypeArguments()[index];
        return checkType(type, index);
    }

    /**
     * Reads only the direct superclass; a raw or non-generic superclass makes the cast fail with
     * ClassCastException.
     */
    private static Class<?> getParentT(Class<?> clazz, int index) {
        ParameterizedType mapType = (ParameterizedType) clazz.getGenericSuperclass();
        Type type = mapType.getActualTypeArguments()[index];
        return checkType(type, index);
    }


    /**
     * Interfaces and abstract classes assignable to superClass are included too, so callers must
     * filter them.
     */
    protected Set<Class<?>> getClasses(String pkg, Class<?> superClass) {
        Objects.requireNonNull(superClass);
        return ClassScanner.scanPackage(pkg, aClass -> superClass.isAssignableFrom(aClass));
    }


    /**
     * For example ("ABC", "1.0") gives "ABC:1.0".
     */
    public String getDownHandlerCacheKey(String cmdServiceId, String ver) {
        return String.format("%s:%s", cmdServiceId, ver);
    }

    /**
     * Only the first public constructor is tried, and reflection gives no fixed constructor order;
     * it is used only when it takes exactly one parameter that accepts this protocol object,
     * otherwise null is returned and the handler is skipped. A class with no public constructor
     * throws ArrayIndexOutOfBoundsException.
     */
    protected ProtocolDownHandler getDownHandlerInstance(Class<ProtocolDownHandler> downHandlerCls) throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Constructor<?> constructor = downHandlerCls.getConstructors()[0];
        if (constructor.getParameterCount() == 1) {
            Class<?> clazz = constructor.getParameters()[0].getType();
            if (clazz.isAssignableFrom(this.getClass())) {
                return (ProtocolDownHandler) constructor.newInstance(this);
            }
        }
        return null;
    }

    public Map<Class<?>, TreeMap<String, ProtocolDownHandler>> getDownHandlerMap() {
        return downHandlerMap;
    }

    public abstract List<String> getDownHandlerPkg();

    public String getProtocol() {
        return protocol;
    }

    /**
     * The command is printed in lowercase hex without padding, so 31 gives "ABC-0x1f".
     */
    public String getProtocolDataCacheKey(String cmdServiceId, long cmd) {
        return String.format("%s-0x%x", cmdServiceId, cmd);
    }

    public Map<String, TreeMap<String, Class<BaseProtocolData>>> getProtocolDataMap() {
        return protocolDataMap;
    }

    public abstract List<String> getProtocolDataPkg();

    /**
     * Needs an accessible no-arg constructor; Class.newInstance rethrows any checked exception
     * that constructor throws.
     */
    protected UpHandler getUpHandlerInstance(Class<UpHandler> upHandlerCls) throws InstantiationException, IllegalAccessException {
        return upHandlerCls.newInstance();
    }

    public Map<Class<?>, UpHandler> getUpHandlerMap() {
        return upHandlerMap;
    }

    public abstract List<String> getUpHandlerPkg();

    public String getVersion() {
        return version;
    }

    /**
     * A failure in any step propagates and leaves the later registries unfilled.
     */
    public void init() throws Exception {
        initProtocolData();
        initDownHandler();
        initUpHandler();
    }


    protected void initDownHandler() throws Exception {
        List<String> pkgs = getDownHandlerPkg();
        for (String pkg : pkgs) {
            Set<Class<?>> downHandlerCls = getClasses(pkg, ProtocolDownHandler.class);
            for (Class<?> cls : downHandlerCls) {
                if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                    continue;
                }
                // Read before the try block, so a handler whose superclass is not parameterized
                // aborts init with a bare ClassCastException rather than the wrapped
                // RuntimeException.
                Class<?> commandType = getParentT(cls, 0);
                TreeMap<String, ProtocolDownHandler> treeMap;
                // The command type's map is registered even when the handler later turns out null
                // and is skipped, so it can stay empty.
                if (downHandlerMap.containsKey(commandType)) {
                    treeMap = downHandlerMap.get(commandType);
                } else {
                    treeMap = new TreeMap<>(Comparator.reverseOrder());
                    downHandlerMap.put(commandType, treeMap);
                }
                try {
                    ProtocolDownHandler downHandler = getDownHandlerInstance((Class<ProtocolDownHandler>) cls);
                    if (downHandler != null) {
                        // Keyed by the protocol and version the handler reports; a second handler
                        // with the same key for this command type replaces the first.
                        String cacheKey = getDownHandlerCacheKey(downHandler.getChargeProtocol().getProtocol(), downHandler.getChargeProtocol().getVersion());
                        treeMap.put(cacheKey, downHandler);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Failed to instantiate down handler object, handler=" + cls, e);
                }
            }
        }
    }

    protected void initProtocolData() throws Exception {
        List<String> pkgs = getProtocolDataPkg();
        for (String pkg : pkgs) {
            Set<Class<?>> protocolDataCls = getClasses(pkg, BaseProtocolData.class);
            for (Class<?> cls : protocolDataCls) {
                // Only the annotation decides registration; abstract classes are not filtered
                // here.
                if (!cls.isAnnotationPresent(ProtocolCmd.class)) {
                    continue;
                }
                ProtocolCmd protocolCmd = cls.getAnnotation(ProtocolCmd.class);
                // Integer.decode accepts "0x1F", "#1F", octal "017" or decimal; a malformed value
                // throws NumberFormatException and aborts init.
                int cmd = Integer.decode(protocolCmd.cmd());
                String protocol = protocolCmd.value();
                String version = protocolCmd.version();
                String cacheKey = getProtocolDataCacheKey(protocol, cmd);
                TreeMap<String, Class<BaseProtocolData>> treeMap;
                if (protocolDataMap.containsKey(cacheKey)) {
                    treeMap = protocolDataMap.get(cacheKey);
                } else {
                    treeMap = new TreeMap<>(Comparator.reverseOrder());
                    protocolDataMap.put(cacheKey, treeMap);
                }
                // A duplicate protocol, command and version keeps whichever class comes later in
                // set iteration order.
                treeMap.put(version, (Class<BaseProtocolData>) cls);
            }
        }
    }

    protected void initUpHandler() throws Exception {
        List<String> pkgs = getUpHandlerPkg();
        for (String pkg : pkgs) {
            Set<Class<?>> upHandlerCls = getClasses(pkg, UpHandler.class);
            for (Class<?> cls : upHandlerCls) {
                if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                    continue;
                }
                try {
                    Class<?> commandType = null;
                    // Prefers the first interface's first type argument; any failure there falls
                    // back to the generic superclass, whose own failure is wrapped below.
                    try {
                        commandType = getInterfaceT(cls, 0);
                    } catch (Exception ignored) {
                        // fall back to the generic superclass below
                    }
                    if (commandType == null) {
                        commandType = getParentT(cls, 0);
                    }
                    // With the message type as key, two handlers for the same type keep only the
                    // one met later in set iteration order.
                    upHandlerMap.put(commandType, getUpHandlerInstance((Class<UpHandler>) cls));
                } catch (Exception e) {
                    throw new RuntimeException("Failed to instantiate up handler object, handler=" + cls, e);
                }
            }
        }
    }
}

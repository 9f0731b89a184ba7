/*
 * Combines several charge protocols into one under the name "compose" and version "0.0", merging
 * their handler and data registries. The three map getters fill the map returned by the parent in
 * place, but only while it is empty, so the merge runs once per empty map. The three package
 * getters concatenate each child's package list in list order and keep duplicates. init()
 * initialises every child in list order, then the optional merge service.
 */
package com.mt.iot.protocol;

import com.mt.iot.init.RemoteParamCmdMergeService;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.handler.UpHandler;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class ComposeChargeProtocol extends ChargeProtocol {

    /**
     * The child protocols; their order decides which entry wins when two children register the
     * same key.
     */
    private final List<ChargeProtocol> protocolList;
    private RemoteParamCmdMergeService remoteParamCmdMergeService;

    public ComposeChargeProtocol(List<ChargeProtocol> protocolList,RemoteParamCmdMergeService remoteParamCmdMergeService) {
        super("compose", "0.0");
        this.protocolList = protocolList;
        this.remoteParamCmdMergeService=remoteParamCmdMergeService;
    }
    /**
     * Without a merge service, init() initialises only the child protocols.
     */
    public ComposeChargeProtocol(List<ChargeProtocol> protocolList) {
        super("compose", "0.0");
        this.protocolList = protocolList;
    }

    @Override
    public Map<Class<?>, TreeMap<String, ProtocolDownHandler>> getDownHandlerMap() {
        Map<Class<?>, TreeMap<String, ProtocolDownHandler>> downHandlerMap = super.getDownHandlerMap();
        if (downHandlerMap.isEmpty()) {
            // For a class already present, the later protocol's TreeMap entries are put into the
            // stored one, so on equal keys the later protocol in the list wins.
            protocolList.forEach(protocol -> protocol.getDownHandlerMap().forEach((aClass, treeMap) -> {
                if (downHandlerMap.containsKey(aClass)) {
                    downHandlerMap.get(aClass).putAll(treeMap);
                } else {
                    downHandlerMap.put(aClass, treeMap);
                }
            }));
        }
        return downHandlerMap;
    }

    @Override
    public List<String> getDownHandlerPkg() {
        return protocolList.stream()
                .flatMap(protocol -> protocol.getDownHandlerPkg().stream())
                .collect(Collectors.toList());
    }

    @Override
    public Map<String, TreeMap<String, Class<BaseProtocolData>>> getProtocolDataMap() {
        Map<String, TreeMap<String, Class<BaseProtocolData>>> originProtocolDataMap = super.getProtocolDataMap();
        if (originProtocolDataMap.isEmpty()) {
            // Same merge rule as the down-handler map: cmd keys are shared, and later protocols
            // overwrite equal inner keys.
            protocolList.forEach(protocol -> protocol.getProtocolDataMap().forEach((cmd, packetMap) -> {
                if (originProtocolDataMap.containsKey(cmd)) {
                    originProtocolDataMap.get(cmd).putAll(packetMap);
                } else {
                    originProtocolDataMap.put(cmd, packetMap);
                }
            }));
        }
        return originProtocolDataMap;
    }

    @Override
    public List<String> getProtocolDataPkg() {
        return protocolList.stream()
                .flatMap(protocol -> protocol.getProtocolDataPkg().stream())
                .collect(Collectors.toList());
    }

    @Override
    public Map<Class<?>, UpHandler> getUpHandlerMap() {
        Map<Class<?>, UpHandler> upHandlerMap = super.getUpHandlerMap();
        if(upHandlerMap.isEmpty()){
            // Each class maps to one UpHandler, so a later protocol replaces an earlier one for
            // the same class.
            protocolList.forEach(protocol -> upHandlerMap.putAll(protocol.getUpHandlerMap()));
        }
        return upHandlerMap;
    }

    @Override
    public List<String> getUpHandlerPkg() {
        return protocolList.stream()
                .flatMap(protocol -> protocol.getUpHandlerPkg().stream())
                .collect(Collectors.toList());
    }

    @Override
    public void init() throws Exception {
        protocolList.forEach(protocol -> {
            // A checked failure is wrapped in a RuntimeException naming the protocol, which stops
            // the loop, so later protocols and the merge service are not initialised.
            try {
                protocol.init();
            } catch (Exception e) {
                throw new RuntimeException("init data error, protocol=" + protocol.getProtocol(), e);
            }
        });
        if (remoteParamCmdMergeService != null) {
            remoteParamCmdMergeService.init();
        }
    }
}

/*
 * Holds a device's tier in the mesh network as one byte.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;
import lombok.Data;

@Data
public class MeshNetworkInfoDto implements Serializable {

    /**
     * 在网络中所处的层级
     */
    private byte tierValue;
}

// Stands in for FastBle's BleScanRuleConfig (com.clj.fastble.scan), which no registry serves.
package com.clj.fastble.scan;

/** How devices found by a scan are connected: autoConnect is Android's connectGatt flag. */
public class BleScanRuleConfig {
    private boolean autoConnect;

    public static class Builder {
        private boolean autoConnect;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.autoConnect = autoConnect;
            return config;
        }
    }
}

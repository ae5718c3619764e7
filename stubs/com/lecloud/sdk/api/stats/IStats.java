// Stand-in for the LeCloud SDK's play statistics interface (not served): StatsCollector implements
// it; no member of it is called.
package com.lecloud.sdk.api.stats;

public interface IStats {
}

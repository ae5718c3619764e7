// Stand-in for the LeCloud SDK's ad context marker (not served).
package com.lecloud.sdk.api.ad;

public interface IAdContext {
}

// Stand-in for the Pitu LensFlareFilter: like BaseFilter, leaves frames unchanged.
package com.microrapid.lensFlare;

import com.tencent.filter.BaseFilter;

public class LensFlareFilter extends BaseFilter {
}

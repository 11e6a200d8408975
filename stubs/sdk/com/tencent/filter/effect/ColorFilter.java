// Stand-in for the Pitu ColorFilter: like BaseFilter, leaves frames unchanged.
package com.tencent.filter.effect;

import com.tencent.filter.BaseFilter;

public class ColorFilter extends BaseFilter {
}

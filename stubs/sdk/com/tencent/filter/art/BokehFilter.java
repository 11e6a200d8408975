// Stand-in for the Pitu BokehFilter: like BaseFilter, leaves frames unchanged.
package com.tencent.filter.art;

import com.tencent.filter.BaseFilter;

public class BokehFilter extends BaseFilter {
}

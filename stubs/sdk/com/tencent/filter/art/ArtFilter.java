// Stand-in for the Pitu ArtFilter: like BaseFilter, leaves frames unchanged.
package com.tencent.filter.art;

import com.tencent.filter.BaseFilter;

public class ArtFilter extends BaseFilter {
}

// Stand-in for the Pitu OpenCvFilter: like BaseFilter, leaves frames unchanged.
package com.microrapid.opencv;

import com.tencent.filter.BaseFilter;

public class OpenCvFilter extends BaseFilter {
}

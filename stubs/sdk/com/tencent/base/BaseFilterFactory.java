// Stand-in for the Pitu BaseFilterFactory: every id gives a BaseFilter (frames unchanged).
package com.tencent.base;

import com.tencent.filter.BaseFilter;

public class BaseFilterFactory {
    public static BaseFilter createBaseFilter(int id) {
        return new BaseFilter();
    }
}

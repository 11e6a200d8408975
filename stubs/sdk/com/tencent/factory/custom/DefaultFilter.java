// Stand-in for the Pitu DefaultFilter: like BaseFilter, leaves frames unchanged.
package com.tencent.factory.custom;

import com.tencent.filter.BaseFilter;

public class DefaultFilter extends BaseFilter {
}

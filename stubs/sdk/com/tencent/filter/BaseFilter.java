// Stand-in for the Pitu BaseFilter: a filter that leaves frames unchanged.
package com.tencent.filter;

public class BaseFilter {
}

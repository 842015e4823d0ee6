package io.zaltalia.rdr2map.data.store;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\b\n\u0002\u0010\b\n\u0002\b\u0003*\n\u0010\u0001\"\u00020\u00002\u00020\0*\n\u0010\u0002\"\u00020\u00002\u00020\0\u00a8\u0006\u0003"},
   d2 = {"", "CategoryId", "TagId", "app_farcry6Release"},
   k = 2,
   mv = {1, 4, 0}
)
public final class StoreIdTypesKt {
}

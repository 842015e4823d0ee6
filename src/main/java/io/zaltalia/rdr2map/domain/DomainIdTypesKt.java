package io.zaltalia.rdr2map.domain;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u000e\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003*\n\u0010\u0001\"\u00020\u00002\u00020\0*\n\u0010\u0003\"\u00020\u00022\u00020\u0002*\n\u0010\u0004\"\u00020\u00002\u00020\0\u00a8\u0006\u0005"},
   d2 = {"", "LocationId", "", "NoteId", "RegionId", "app_farcry6Release"},
   k = 2,
   mv = {1, 4, 0}
)
public final class DomainIdTypesKt {
}

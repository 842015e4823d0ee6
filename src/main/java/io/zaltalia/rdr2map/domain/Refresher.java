package io.zaltalia.rdr2map.domain;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0006\u0010\u0003\u001a\u00020\u0002\u00a8\u0006\u0006"},
   d2 = {"Lio/zaltalia/rdr2map/domain/f;", "", "Lkotlin/i1;", "a", "<init>", "()V", "app_farcry6Release"},
   k = 1,
   mv = {1, 4, 0}
)
public final class Refresher {
   public final void refresh() {
   }
}

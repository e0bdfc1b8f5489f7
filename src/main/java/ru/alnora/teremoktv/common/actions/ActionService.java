package ru.alnora.teremoktv.common.actions;

import c.b.n;

import d.s;

import g.c.o;

import ru.alnora.teremoktv.data.actions.ActionVideo;
import ru.alnora.teremoktv.data.actions.ViewVideo;
import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;

/**
 * None of these paths is in AUTH_FREE_PATHS, so they carry x-user-id once one is known.
 */
public interface ActionService {
  @o(a = "module/v1.0/actions/viewVideo")
  n<ViewVideoDataModel> viewVideo(@g.c.a_2 ViewVideo request);

  @o(a = "module/v1.0/actions/favVideo")
  n<s> favoriteVideo(@g.c.a_2 ActionVideo request);
}

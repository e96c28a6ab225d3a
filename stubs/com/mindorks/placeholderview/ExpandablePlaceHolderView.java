/*
 * Stand-in for the placeholderview library's ExpandablePlaceHolderView (com.mindorks:placeholderview), which no
 * registry serves; written from the calls in ui.datavoice. A vertical list of rows given as annotated objects:
 * addView(row) inflates the row's @Layout, fills its @View fields, calls its @Resolve method and wires its @Click
 * methods. A row of a @Parent class starts a group: the rows added after it are its children, hidden until a tap
 * on its @Toggle view expands it (calling its @Expand or @Collapse method); a @SingleTop parent collapses the
 * other groups when it expands.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.expand.ChildPosition;
import com.mindorks.placeholderview.annotations.expand.Collapse;
import com.mindorks.placeholderview.annotations.expand.Expand;
import com.mindorks.placeholderview.annotations.expand.Parent;
import com.mindorks.placeholderview.annotations.expand.ParentPosition;
import com.mindorks.placeholderview.annotations.expand.SingleTop;
import com.mindorks.placeholderview.annotations.expand.Toggle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout holding every row at once, unlike the real view, a RecyclerView that binds rows
 * as they scroll in.
 */
public class ExpandablePlaceHolderView extends LinearLayout {

    private final List<Group> groups = new ArrayList<>();

    private static final class Group {
        final Object parent;
        final List<android.view.View> children = new ArrayList<>();
        boolean expanded;

        Group(Object parent) {
            this.parent = parent;
        }
    }

    public ExpandablePlaceHolderView(Context context) {
        this(context, null);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addView(final Object row) {
        Class<?> type = row.getClass();
        android.view.View view = LayoutInflater.from(getContext()).inflate(type.getAnnotation(Layout.class).value(), this, false);
        try {
            for (Field field : type.getFields()) {
                com.mindorks.placeholderview.annotations.View bind = field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                Toggle toggle = field.getAnnotation(Toggle.class);
                if (bind != null) field.set(row, view.findViewById(bind.value()));
                if (toggle != null) field.set(row, view.findViewById(toggle.value()));
                if (field.getAnnotation(ParentPosition.class) != null) field.setInt(row, type.getAnnotation(Parent.class) != null ? groups.size() : groups.size() - 1);
                if (field.getAnnotation(ChildPosition.class) != null) field.setInt(row, groups.get(groups.size() - 1).children.size());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (type.getAnnotation(Parent.class) != null) {
            final Group group = new Group(row);
            groups.add(group);
            for (Field field : type.getFields()) {
                Toggle toggle = field.getAnnotation(Toggle.class);
                if (toggle != null) view.findViewById(toggle.value()).setOnClickListener(v -> toggle(group));
            }
        } else if (!groups.isEmpty()) {
            groups.get(groups.size() - 1).children.add(view);
            view.setVisibility(GONE);
        }
        for (final Method method : type.getMethods()) {
            Click click = method.getAnnotation(Click.class);
            if (click != null) view.findViewById(click.value()).setOnClickListener(v -> call(row, method));
        }
        super.addView(view);
        // @Resolve runs once here, when the row is added; the real view runs it on each bind.
        call(row, Resolve.class);
    }

    private void toggle(Group group) {
        boolean expand = !group.expanded;
        if (expand && group.parent.getClass().getAnnotation(SingleTop.class) != null) {
            for (Group other : groups) {
                if (other != group && other.expanded) show(other, false);
            }
        }
        show(group, expand);
    }

    private void show(Group group, boolean expand) {
        group.expanded = expand;
        for (android.view.View child : group.children) child.setVisibility(expand ? VISIBLE : GONE);
        call(group.parent, expand ? Expand.class : Collapse.class);
    }

    private static void call(Object row, Class<? extends Annotation> annotation) {
        for (Method method : row.getClass().getMethods()) {
            if (method.getAnnotation(annotation) != null) call(row, method);
        }
    }

    private static void call(Object row, Method method) {
        try {
            method.invoke(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Renders a three-level memories tree from BaseNode items. Root and second-level nodes use
 * full-span providers, and third-level nodes use a plain provider. getItemType maps each node
 * class to a view type: RootMemories 1, SecondMemories 2, ThirdMemories 3. The 1 and 2 match what
 * RootMemoriesProvider and SecondMemoriesProvider return. Any other node class gets -1.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.bean.RootMemories;
import com.talteto.liferecord.bean.SecondMemories;
import com.talteto.liferecord.bean.ThirdMemories;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class NewMemoriesSecondAdapter extends BaseNodeAdapter {

    public NewMemoriesSecondAdapter(List<BaseNode> nodeList) {
        super(nodeList);
        this.addFullSpanNodeProvider(new RootMemoriesProvider());
        this.addFullSpanNodeProvider(new SecondMemoriesProvider());
        this.addItemProvider(new ThirdMemoriesProvider());

    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof RootMemories) {
            return 1;
        } else if (baseNode instanceof SecondMemories) {
            return 2;
        } else if (baseNode instanceof ThirdMemories) {
            return 3;
        }

        return -1;
    }
}

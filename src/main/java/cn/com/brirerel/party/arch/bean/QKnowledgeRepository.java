/*
 * Paged knowledge-base request with curPage, limit, token and an optional list of type strings for
 * filtering, built through Builder. A null typeList is simply stored as null; the builder adds no
 * default filter. curPage and limit default to 0 when not set.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 知识库分页列表请求，可按类型列表过滤。
 */
public class QKnowledgeRepository {

    private int curPage;
    private int limit;
    private String token;
    private List<String> typeList;

    private QKnowledgeRepository(Builder builder) {
        curPage = builder.curPage;
        limit = builder.limit;
        token = builder.token;
        // Stores the caller's list itself rather than a copy.
        typeList = builder.typeList;
    }

    public static final class Builder {
        private int curPage;
        private int limit;
        private String token;
        private List<String> typeList;

        public Builder withCurPage(int val) {
            curPage = val;
            return this;
        }

        public Builder withLimit(int val) {
            limit = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withTypeList(List<String> val) {
            typeList = val;
            return this;
        }

        /**
         * Returns a new instance per call, built from the values set so far.
         */
        public QKnowledgeRepository build() {
            return new QKnowledgeRepository(this);
        }
    }
}
